/*
 * Shows one item's image detail page: its title, then every image stored for its image index in
 * the SQLite database, stacked as ResizeImageViews inside ll_scroll. The list, left, right and
 * home controls do no work themselves; each hands off to the host activity through MathListener,
 * which onAttach captures. The data comes from the ListData passed to newInstance, carried in the
 * arguments Bundle so onCreateView can read it back.
 */
package com.zalvazo.edu.math.trig.eng;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalvazo.edu.math.trig.eng.data.Common;
import com.zalvazo.edu.math.trig.eng.data.DataBaseHelper2;
import com.zalvazo.edu.math.trig.eng.data.ListData;
import com.zalvazo.edu.math.trig.eng.data.MathListener;

import java.util.ArrayList;

/**
 * Arguments live in fields; listdata also goes into the arguments Bundle, from which onCreateView
 * reads it, so a fragment the system rebuilds through the empty constructor gets it back (idx is 0
 * then).
 */
@SuppressLint("ValidFragment")
public class Fragment_Image3 extends Fragment {
	// 콜백함수를 위한 인터페이스
	MathListener MyListener;
    
	//	database
	SQLiteDatabase  smartDB;
	DataBaseHelper2 smartSQLAdapter;
	boolean b_destroyed = false;
	ListData listdata;
 
	TextView tv_title;

	Button btn_close;
	
	ScaleGestureDetector scaleGestureDetector;
	Activity activity;

	Button btn_left;
	Button btn_right;
	ImageView iv_home;
	ProgressDialog dialog;
	
	ProgressBar pb_loading;
	LinearLayout ll_scroll;
	int idx;
	
	public Fragment_Image3(){}
	
	public Fragment_Image3(ListData listdata, int idx) {
		this.listdata = listdata;
		this.idx = idx;
		Bundle args = new Bundle();
		args.putSerializable("listdata", listdata);
		setArguments(args);
	}
	
	public static Fragment_Image3 newInstance(ListData listdata, int idx) {
		Fragment_Image3 fragment = new Fragment_Image3(listdata, idx);
		return fragment;
	}
	
	/** 콜백함수를 위해 Activity로 캐스트하는 메소드 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement MathListener; otherwise attaching fails with a
			// ClassCastException naming the activity.
			MyListener = (MathListener) activity;
			this.activity = activity;
		} catch (ClassCastException e) {	// 예외 처리용 catch문
			throw new ClassCastException(activity.toString() + " must implement MathListener");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		ViewGroup view = (ViewGroup)inflater.inflate(R.layout.layout_fragment_imagedetail3, container, false);
		listdata = (ListData) getArguments().getSerializable("listdata");
		initWidget(view);
		return view;
	}
	
	void initWidget(View v){
		 
		dialog = new ProgressDialog(getActivity());
	    dialog.setMessage("불러오는 중...");
	    dialog.setCancelable(false);
		tv_title = (TextView) v.findViewById(R.id.tv_image_title);
		tv_title.setText(listdata.getTitle());
		
		btn_close = (Button) v.findViewById(R.id.btn_image_list);
		btn_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				MyListener.onClickShowList(v);
			}
		});
		
		pb_loading = (ProgressBar) v.findViewById(R.id.pb_board_play_1);
		
		ll_scroll = (LinearLayout) v.findViewById(R.id.ll_scroll);
		// Runs after ll_scroll is looked up, because setDetailImage adds its image views to it.
		setDetailImage();
		
		btn_left = (Button) v.findViewById(R.id.btn_image_left);
		btn_right = (Button) v.findViewById(R.id.btn_image_right);
		btn_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Passes the current listdata to the host, then sends message 0 through the object
				// that MoveLeft returns; MoveRight below does the same.
				MyListener.MoveLeft(listdata).sendEmptyMessage(0);
			}
		});
		
		btn_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MyListener.MoveRight(listdata).sendEmptyMessage(0);
			}
		});
		
		iv_home = (ImageView) v.findViewById(R.id.iv_image_home);

		iv_home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MyListener.gotoBack();
			}
		});
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
    
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@SuppressLint("NewApi")
	void setDetailImage(){
		
		// The helper is obtained through getInstance with the shared database file name, and its
		// open database is reused for the query.
		smartSQLAdapter = DataBaseHelper2.getInstance(getActivity(), Common.DBFILENAME );
		smartDB = null;
		smartDB = smartSQLAdapter.getDatabase();
		Cursor cursor;
		// The query text comes from ListData.getImgQuery, and the image index is also bound as the
		// single selection argument.
		cursor = smartDB.rawQuery(ListData.getImgQuery(listdata.getImg_idx()),
				new String[] { String.valueOf(listdata.getImg_idx()) });
		cursor.moveToFirst();
		ArrayList<String> imgList = new ArrayList<String>();
		while ( !cursor.isAfterLast() ){
		
			// Column index 2 of each row is taken as the image reference, kept in row order; an
			// empty result leaves imgList empty and adds no views.
			imgList.add(cursor.getString(2));
			cursor.moveToNext();
		}
		// The cursor is closed before any view is built, so only the collected strings outlive the
		// query.
		cursor.close();

		for ( int i=0; i < imgList.size(); i++){
			// Each image gets MATCH_PARENT in both directions, so images sit one after another in
			// ll_scroll, each as large as its parent allows.
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			ResizeImageView iv = new ResizeImageView(getActivity());
			iv.setLayoutParams(param);
			Common.setImages(getActivity(), iv, imgList.get(i), 0);
			ll_scroll.addView(iv);
		}
	}
	
}
