package com.zalvazo.edu.math.trig.eng;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalvazo.edu.math.trig.eng.data.Common;
import com.zalvazo.edu.math.trig.eng.data.DataBaseHelper2;
import com.zalvazo.edu.math.trig.eng.data.ListData;
import com.zalvazo.edu.math.trig.eng.data.MathListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * listdata must be non-null before onCreateView, because initWidget and setDetailImage both read
 * it. It also goes into the arguments Bundle, from which onCreateView reads it, so a fragment the
 * system rebuilds through the empty constructor gets it back (idx is 0 then).
 */
@SuppressLint("ValidFragment")
public class Fragment_Image_webview extends Fragment {
	MathListener MyListener;
	Activity activity;
	Button btn_close,btn_left,btn_right;
	WebView webview;
	
	ProgressDialog dialog;
	ProgressBar pb_loading;
	ImageView iv_home;
	TextView tv_title;
	
	FrameLayout fl_zoom;
	
	ScaleGestureDetector scaleGestureDetector;
	
	SQLiteDatabase smartDB;
	DataBaseHelper2 smartSQLAdapter;
	
	boolean b_destroyed=false;
	
	ListData listdata;
	int idx;
	public Fragment_Image_webview(){}
	public Fragment_Image_webview(ListData listdata,int idx){
		this.listdata=listdata;
		this.idx=idx;
		Bundle args=new Bundle();
		args.putSerializable("listdata", listdata);
		setArguments(args);
	}
	public static Fragment_Image_webview newInstance(ListData listdata,int idx){
		Fragment_Image_webview fragment = new Fragment_Image_webview(listdata,idx);
		return fragment;
	}
	
	@Override
	public void onAttach(Activity activity) {
	    super.onAttach(activity);
	    // The host activity must implement MathListener, since every button handler calls through
	    // MyListener.
	    try {
	        MyListener = (MathListener) activity;

	        this.activity=activity;
	        
	    } catch (ClassCastException e) {
	        throw new ClassCastException(activity.toString()
	                + " must implement MathListener");
	    }
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		ViewGroup view = (ViewGroup)inflater.inflate(R.layout.layout_fragment_imagedetail_webview, container, false);
		listdata=(ListData)getArguments().getSerializable("listdata");
		initWidget(view);
		return view;
	}
	void initWidget(View view){
		
		dialog=new ProgressDialog(getActivity());
		dialog.setMessage(getString(R.string.str_loading));
		dialog.setCancelable(false);
		
		tv_title=(TextView)view.findViewById(R.id.tv_image_title);
		tv_title.setText(listdata.getTitle());
		
		//버튼 닫기
		btn_close=(Button)view.findViewById(R.id.btn_image_list);
		btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyListener.onClickShowList(v);
			}
		});
		
		//웹뷰
		webview=(WebView) view.findViewById(R.id.wv_web);
		fl_zoom=(FrameLayout) view.findViewById(R.id.fl_board_img_1);
		pb_loading=(ProgressBar)view.findViewById(R.id.pb_board_play_1);
		
		
		// Must run after webview is found and the dialog is built, since it configures the one and
		// shows the other.
		setDetailImage();
		
		//버튼 왼쪾으로,오른쪽으로
		btn_left=(Button)view.findViewById(R.id.btn_image_left);
		btn_right=(Button)view.findViewById(R.id.btn_image_right);
		btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyListener.MoveLeft(listdata).sendEmptyMessage(0);
			}
		});
		btn_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyListener.MoveRight(listdata).sendEmptyMessage(0);
			}
		});
		
		//뒤로가기
		iv_home=(ImageView) view.findViewById(R.id.iv_image_home);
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
	public void onPause(){
		super.onPause();
	}
	@SuppressLint("NewApi")
	void setDetailImage(){
		
		//DB불러오기
		smartSQLAdapter=DataBaseHelper2.getInstance(getActivity(), Common.DBFILENAME);
		smartDB=null;
		smartDB=smartSQLAdapter.getDatabase();
		// Each row names one asset image in column 2, and the rows are stacked top to bottom in
		// cursor order.
		Cursor cursor = smartDB.rawQuery(ListData.getImgQuery(listdata.getImg_idx()),
				new String[] { String.valueOf(listdata.getImg_idx()) });
		cursor.moveToFirst();
		
		ArrayList<String> imgList=new ArrayList<String>();
		
		while(!cursor.isAfterLast()){
			imgList.add(cursor.getString(2));//ind:2부터 이미지파일
			cursor.moveToNext();
		}
		cursor.close();
		
		int height=0;
		int width=0;
		int fakeheight=0;
		ArrayList<Bitmap> bmplist=new ArrayList<Bitmap>();
		
		// Images that fail to open or decode are skipped. width ends as the last decoded image's
		// width, and fakeheight as 15% of its height, added as blank padding below the stack.
		// Example: 800x600 then 800x400 gives height 1000, fakeheight 60, canvas 800x1060.
		for(int i=0;i<imgList.size();i++){
			AssetFileDescriptor afd=Common.getAssetFileDescripor(getActivity(), imgList.get(i));
			if(afd!=null){
				try {
					 Drawable d = Drawable.createFromStream(afd.createInputStream(), null);
					 afd.close();
					 BitmapDrawable bitmapDrawable =(BitmapDrawable)d;
					 Bitmap bitmap = bitmapDrawable.getBitmap();
					 bitmap.setDensity(Bitmap.DENSITY_NONE);
					 bmplist.add(bitmap);
					 height+=bitmap.getHeight();
					 fakeheight=bitmap.getHeight()*15/100;
					 width=bitmap.getWidth();
					 
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}
		}
		// With no image decoded there is nothing to stack, and createBitmap would throw on a 0x0
		// size: the page keeps its title and buttons and loads nothing. ARGB_4444 stores 2 bytes
		// per pixel.
		if(bmplist.isEmpty()) return;
		final Bitmap bitmap=Bitmap.createBitmap(width, height+fakeheight, Bitmap.Config.ARGB_4444);
		
		
		Canvas canvas=new Canvas(bitmap);
		// White fill shows under the padding and beside any narrower image.
		canvas.drawColor(Color.WHITE);
		int add=0;
		for(int i=0;i<bmplist.size();i++){
			canvas.drawBitmap(bmplist.get(i), 0, add, null);
			add+=bmplist.get(i).getHeight();
		}
		canvas.setBitmap(bitmap);
		webview.getSettings().setSupportZoom(true);
		webview.getSettings().setBuiltInZoomControls(true);
		//hidden버튼 받침하는거
		webview.getSettings().setDisplayZoomControls(false);	//버튼받침 
		webview.setWebViewClient(new MyWebViewClient());
		webview.setBackgroundColor(Color.TRANSPARENT);
		
		// Initial scale is a percent chosen so the image spans the screen width, e.g. a 1080 px
		// screen and an 800 px image give 135.
		int scale=getScale(bitmap.getWidth());
		webview.setInitialScale(scale);
		// Dismissed in onPageFinished, onReceivedError or onDestroy.
		dialog.show();
		
		// Created on the UI thread, so loadUrl runs there and not on the encoding thread.
		final Handler handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
            	//스레드에서 만든 data URL을 웹뷰에 띄운다
            	String dataURL=msg.getData().getString("url");
            	// The page may have been left, and its WebView destroyed, while the thread ran.
            	if(!b_destroyed) webview.loadUrl(dataURL);
                super.handleMessage(msg);
            }
        };
        
        // PNG compression and Base64 encoding of the whole composite run off the UI thread. The
        // result comes back as a data URL under the key "url".
        new Thread(new Runnable() {
			@Override
			public void run() {
				
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();     
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
				String imageBase64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
				String dataURL="data:image/png;base64," + imageBase64;
				
				// The composite is recycled only after compress, its last use.
				bitmap.recycle();
				Bundle bun=new Bundle();
				bun.putString("url",dataURL);
				Message msg=new Message();
				msg.setData(bun);
				
				handler.sendMessage(msg);
				
				
			}
		}).start();
        
        
        // The sources are already drawn into the composite, which is the only bitmap the thread
        // reads, so they can be recycled here.
        for(int i=0;i<bmplist.size();i++){
        	bmplist.get(i).recycle();
        }
        
		
	}
	/**
	 * Returns screen width over picwidth as a whole percent, truncated: 720 / 1000 gives 72.
	 */
	private int getScale(int picwidth){
		Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
		
		 int width = display.getWidth();
	     Double val = new Double(width)/new Double(picwidth);    
	     val = (val * 100d);
	     return    val.intValue();
	}
	//웹뷰액션
	public class MyWebViewClient extends WebViewClient{
		//가장 먼처 콜백(Callback) 된다.(최초 주소를 읽은 후, 웹 페이지의 ASSET을 읽어들이기 전에 호출된다.)
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}	//onLoadResource 전에 호출되어 웹 페이지의 URL이 로딩되어질 때 호출된다.
		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}	//브라우저 히스토리가 업데이트 될 때 호출된다.
		@Override
		public void doUpdateVisitedHistory(WebView view, String url,
				boolean isReload) {
			super.doUpdateVisitedHistory(view, url, isReload);
		}	//웹 페이지의 로딩 진행도를 확인할 때는 onPageFinished 메소드를 이용한다.
		//(모든 URL을 읽어들여 웹 페이지가 모두 표시된 후 호출되며, URL을 읽어 들이는 도중엔 계속 호출된다.)
		@Override
		public void onPageFinished(WebView view, String url) {
			if(dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			super.onPageFinished(view, url);
			
		}	//웹 페이지가 로딩될 때 에러 발생 시 처리하는 이벤트를 호출한다. 
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			
			//에러 발생
			switch (errorCode) {
			default:
				if(dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				break;
			}
			
		}
		//사용자가 HTTP 인증이 필요한 경우 호출됨
		@Override
		public void onReceivedHttpAuthRequest(WebView view,
				HttpAuthHandler handler, String host, String realm) {
			super.onReceivedHttpAuthRequest(view, handler, host, realm);
		}	//WebView 내부의 스케일이 변경되었을 때 호출된다.
		@Override
		public void onScaleChanged(WebView view, float oldScale, float newScale) {
			super.onScaleChanged(view, oldScale, newScale);
		}	//WebView안에 발생되는 keyevent를 통제할 수 있다.
		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			return super.shouldOverrideKeyEvent(view, event);
		}	//webview 에서 어떤 url이 호출되어 졌을때 실행되는 메서드 
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Keeps every navigated URL inside this WebView.
			view.loadUrl(url);
			return true;
		}
	}
	
	
	@Override
	public void onDestroy() {	//WebView 객체 삭제
		Log.d("tests",idx+" image destroy");
		b_destroyed=true;
		// The WebView must not be used after destroy.
		webview.removeAllViews();
		webview.destroy();
		
		if(dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		
		super.onDestroy();
	};
	
}
