/*
 * Main screen that loads a curriculum tree from SQLite, lets the user pick a grade and then a
 * formula item, and opens the chosen item in a Fragment_Image3 inside fl_frag. Data flows from
 * initData, which builds headers, their grade lists and each grade's item list, to initWidget,
 * which binds two adapters and restores the selection; initData must therefore run first. The
 * b_select flags on grades and items are the shared selection state, read by both adapters and
 * rewritten by every navigation path. The MathListener callbacks let fragments step to the
 * previous or next formula item, and fragList tracks shown fragments for the back key. The idx of
 * the last opened item is kept under "LAST" in SharedPreferences and mirrored in LastIdx.
 */
package com.zalvazo.edu.math.trig.eng;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.edu.math.trig.eng.data.Common;
import com.zalvazo.edu.math.trig.eng.data.CurriculumData;
import com.zalvazo.edu.math.trig.eng.data.CurriculumHeaderData;
import com.zalvazo.edu.math.trig.eng.data.DataBaseHelper2;
import com.zalvazo.edu.math.trig.eng.data.ListData;
import com.zalvazo.edu.math.trig.eng.data.MathListener;
import com.zalvazo.edu.math.trig.eng.data.Share;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class NewMath_Main extends FragmentActivity implements MathListener {
	/**
	 * Container handed to the ad helper in onCreate; it is found in initWidget, so it is already
	 * set when AddMediumView runs.
	 */
	LinearLayout ll_medium;
	AdViewUtil ad;
	/**
	 * Preferences named after the package; they hold the "LAST" item idx read in initData and
	 * written in MoveImageView through the single editor below.
	 */
	private SharedPreferences setting;
	private SharedPreferences.Editor editor;
	SQLiteDatabase smartDB;
	DataBaseHelper2 smartSQLAdapter;
	ListView lv_curriculum;
	ListView lv_list;
	LinearLayout ll_list;
	TextView tv_last;
	Button btn_close;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initData fills curriculumlist and the selection flags that initWidget reads to pick the
		// grade and item to show, so the two calls cannot be swapped.
		setContentView(R.layout.layout_activity_main2);
		setting = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		editor = setting.edit();

		initData();
		initWidget();

		// The ad helper is created only here, after initWidget has found ll_medium; any ad.* call
		// before this line would hit a null field.
		initAdView();
		ad.AddMediumView(this, ll_medium);
	}

	@Override
	protected void onResume() {
		// The medium ad view is rebuilt on each resume, before the superclass call.
		ad.initMediumView(this);
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b_return = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			gotoBack();
			b_return = true;
			break;
		}

		return b_return;
	}

	/**
	 * Fragments placed in fl_frag in the order they were added; the last entry is the one on
	 * screen. MoveImageView appends and later trims it to the newest entry, and gotoBack pops it.
	 */
	ArrayList<Fragment> fragList = new ArrayList<Fragment>();

	@Override
	public void gotoBack() {
		if (ll_list.getVisibility() == View.VISIBLE) {
			ll_list.setVisibility(View.GONE);
		} else if (fragList.size() > 0) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.remove(fragList.get(fragList.size() - 1));
			fragList.remove(fragList.size() - 1);
			if (fragList.size() > 0) {
				transaction.replace(R.id.fl_frag, fragList.get(fragList.size() - 1));
			}
			// commitAllowingStateLoss lets this transaction go through even after the activity
			// state has been saved.
			transaction.commitAllowingStateLoss();
		} else {
			FinishPopup();
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void FinishPopup() {
		android.app.AlertDialog.Builder d = new android.app.AlertDialog.Builder(
				this);
		d.setMessage(R.string.str_exit);
		if (ad.GetMediumView(this) != null) {
			d.setView(ad.GetMediumView(this));
		}
		d.setPositiveButton(R.string.str_Ok,
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
		// Cancel rebuilds the ad view. The dismiss listener below also fires after any button or a
		// back-out, so after cancel initMediumView runs twice.
		d.setNegativeButton(R.string.str_cancel,
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ad.initMediumView(NewMath_Main.this);
					}

				});
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				ad.initMediumView(NewMath_Main.this);
			}
		});
		d.show();
	}

	/**
	 * Builds the tree in three query passes: header rows, then each header's grades (bound by
	 * curriculum name), then each grade's items (bound by curriculum, grade and term as strings).
	 * Items whose idx equals the saved "LAST" value are flagged, and so is their grade.
	 */
	void initData() {
		smartSQLAdapter = DataBaseHelper2.getInstance(getApplicationContext(),
				Common.DBFILENAME);
		smartDB = null;
		smartDB = smartSQLAdapter.getDatabase();

		String query = CurriculumHeaderData.getQuery();
		Cursor cursor = smartDB.rawQuery(query, null);
		// On an empty cursor moveToFirst fails and isAfterLast is true, so the loop is skipped and
		// the header list stays empty.
		cursor.moveToFirst();
		curriculumlist = new ArrayList<CurriculumHeaderData>();
		while (!cursor.isAfterLast()) {
			CurriculumHeaderData data = new CurriculumHeaderData(cursor);
			curriculumlist.add(data);
			cursor.moveToNext();
		}
		cursor.close();
		for (int i = 0; i < curriculumlist.size(); i++) {
			query = CurriculumData.getQuery(curriculumlist.get(i)
					.getCurriculum());
			cursor = smartDB.rawQuery(query, new String[] { curriculumlist
					.get(i).getCurriculum() });
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				CurriculumData data = new CurriculumData(cursor);
				curriculumlist.get(i).getGreadeList().add(data);
				cursor.moveToNext();
			}
			cursor.close();
		}
		// With no saved key LastIdx is -1, so no item is flagged unless an item actually carries
		// idx -1.
		LastIdx = setting.getInt("LAST", -1);
		for (int i = 0; i < curriculumlist.size(); i++) {
			for (int z = 0; z < curriculumlist.get(i).getGreadeList().size(); z++) {

				query = ListData.getQuery(curriculumlist.get(i).getGreadeList()
						.get(z));
				cursor = smartDB.rawQuery(query, new String[] {
						curriculumlist.get(i).getGreadeList().get(z).getCurriculum(),
						String.valueOf(curriculumlist.get(i).getGreadeList().get(z).getGrade()),
						String.valueOf(curriculumlist.get(i).getGreadeList().get(z).getTerm()) });
				cursor.moveToFirst();
				ArrayList<ListData> datalist = new ArrayList<ListData>();
				while (!cursor.isAfterLast()) {
					ListData data = new ListData(cursor);
					// A match flags both the item and its grade, so initWidget can open this
					// grade's list and scroll to the item.
					if (data.getIdx() == LastIdx) {
						data.setB_select(true);
						curriculumlist.get(i).getGreadeList().get(z)
								.setB_select(true);
					}
					datalist.add(data);
					cursor.moveToNext();
				}
				curriculumlist.get(i).getGreadeList().get(z)
						.setDatalist(datalist);
				cursor.close();
			}
		}
		// Flags the last grade of the last header as a default. This needs at least one header
		// that holds at least one grade. initWidget takes the first flagged grade in list order,
		// so a grade holding the saved item wins over this default when it comes earlier.
		curriculumlist
				.get(curriculumlist.size() - 1)
				.getGreadeList()
				.get(curriculumlist.get(curriculumlist.size() - 1)
						.getGreadeList().size() - 1).setB_select(true);
	}

	/**
	 * Binds the grade list, then scans grades in order. The first flagged grade gets a
	 * FormulaAdapter on its item list, and the first flagged item in it is scrolled to and its
	 * title is shown in tv_last. If no item is flagged, tv_last keeps its layout text.
	 */
	void initWidget() {
		tv_last = (TextView) findViewById(R.id.tv_main_last);
		btn_close = (Button) findViewById(R.id.btn_list_close);
		// The close button behaves like the back key, so it closes the panel first when it is
		// open.
		btn_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				gotoBack();
			}
		});
		ll_list = (LinearLayout) findViewById(R.id.ll_list);
		lv_curriculum = (ListView) findViewById(R.id.lv_curriculum);
		lv_list = (ListView) findViewById(R.id.lv_list);
		// The adapter holds the same list object as curriculumlist, so flag changes made elsewhere
		// show up after notifyDataSetChanged.
		adapter = new CurriculumAdapter(this, R.layout.layout_row_formula,
				getCurriculumList());
		lv_curriculum.setAdapter(adapter);
		boolean b_selected = false;
		for (int i = 0; i < getCurriculumList().size(); i++) {
			for (int z = 0; z < getCurriculumList().get(i).getGreadeList()
					.size(); z++) {
				if (getCurriculumList().get(i).getGreadeList().get(z)
						.isB_select()) {
					b_selected = true;
					seladapter = new FormulaAdapter(this,
							R.layout.layout_row_formula, getCurriculumList()
									.get(i).getGreadeList().get(z).getDatalist());
					lv_list.setAdapter(seladapter);
					for (int k = 0; k < getCurriculumList().get(i)
							.getGreadeList().get(z).getDatalist().size(); k++) {
						if (getCurriculumList().get(i).getGreadeList().get(z)
								.getDatalist().get(k).isB_select()) {
							lv_list.setSelection(k);
							tv_last.setText(getCurriculumList().get(i)
									.getGreadeList().get(z).getDatalist()
									.get(k).getTitle());
							break;
						}
					}
				}
				if (b_selected) {
					break;
				}
			}
			if (b_selected) {
				break;
			}
		}
		ll_medium = (LinearLayout) findViewById(R.id.ll_Medium);
	}

	@Override
	public void onClickShowList(View v) {
		ll_list.setVisibility(View.VISIBLE);
	}

	// Banner View
	private void initAdView() {
		// The ad helper is built on the application context, while the activity itself is also
		// passed to initAdView.
		ad = new AdViewUtil(getApplicationContext());
		ad.initAdView(findViewById(R.id.ll_banner), this, this);
	}

	private void DestroyAdView() {
		ad.DestroyAdView();
	}

	@Override
	protected void onDestroy() {
		// The superclass is called before the ad view is torn down.
		super.onDestroy();
		DestroyAdView();
	}

	/**
	 * Root of the tree: headers, then grades from getGreadeList, then items from getDatalist.
	 * initData replaces this initial empty list.
	 */
	ArrayList<CurriculumHeaderData> curriculumlist = new ArrayList<CurriculumHeaderData>();

	/******************************** MathListener *******************************************/
	@Override
	public ArrayList<CurriculumHeaderData> getCurriculumList() {
		return curriculumlist;
	}

	/**
	 * In-memory copy of the "LAST" preference; -1 means nothing has been opened yet.
	 */
	int LastIdx = -1;

	@Override
	public void MoveImageView(ListData data) {
		editor.putInt("LAST", data.getIdx());
		editor.commit();
		LastIdx = data.getIdx();
		tv_last.setText(data.getTitle());
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		Fragment_Image3 imageFragment = new Fragment_Image3(data, 0);
		fragList.add(imageFragment);
		transaction.replace(R.id.fl_frag, imageFragment);
		transaction.commit();
		// The no-argument Handler binds to the calling thread's looper, here the main thread. The
		// delay lets the replace transaction run before the older entries are removed. Example:
		// fragList [A, B, C] removes A, then B, leaving [C].
		new Handler() {
			public void handleMessage(Message msg) {
				// This is already on the UI thread, so runOnUiThread runs the block at once.
				runOnUiThread(new Runnable() {
					public void run() {
						while (fragList.size() > 1) {
							FragmentTransaction transaction = NewMath_Main.this
									.getSupportFragmentManager()
									.beginTransaction();
							// The newest fragment is already in fl_frag: replacing it with itself
							// would take it out of the container, so the older ones are only removed.
							transaction.remove(fragList.get(0));
							fragList.remove(0);
							transaction.commitAllowingStateLoss();
						}
					}
				});
				if (ll_list.getVisibility() == View.VISIBLE) {
					ll_list.setVisibility(View.GONE);
				}
				super.handleMessage(msg);
			}
		}.sendEmptyMessageDelayed(0, 200);
	}

	@Override
	public Handler MoveLeft(final ListData data) {
		for (int i = 0; i < getCurriculumList().size(); i++) {
			for (int z = 0; z < getCurriculumList().get(i).getGreadeList()
					.size(); z++) {
				ListData finddata = null;
				for (int k = 0; k < getCurriculumList().get(i).getGreadeList()
						.get(z).getDatalist().size(); k++) {
					if (getCurriculumList().get(i).getGreadeList().get(z)
							.getDatalist().get(k).getIdx() == data.getIdx()) {
						// finddata is assigned only after the idx test, so the item itself is
						// never taken as its own predecessor.
						if (finddata != null) {
							final ListData senddata = finddata;
							// Messages sent to this handler move to the previous item: they clear
							// every item flag in the tree, flag the target, refresh both adapters
							// and open it. Grade flags are left alone.
							return new Handler() {
								public void handleMessage(Message msg) {
									for (int i = 0; i < getCurriculumList()
											.size(); i++) {
										for (int z = 0; z < getCurriculumList()
												.get(i).getGreadeList().size(); z++) {
											for (int k = 0; k < getCurriculumList()
													.get(i).getGreadeList()
													.get(z).getDatalist()
													.size(); k++) {
												getCurriculumList().get(i)
														.getGreadeList().get(z)
														.getDatalist().get(k)
														.setB_select(false);
											}
										}
									}
									senddata.setB_select(true);
									adapter.notifyDataSetChanged();
									seladapter.notifyDataSetChanged();
									MoveImageView(senddata);
									super.handleMessage(msg);
								}
							};
						}
						break;
					}
					if (getCurriculumList().get(i).getGreadeList().get(z)
							.getDatalist().get(k).getType().equals("formula")) {
						finddata = getCurriculumList().get(i).getGreadeList()
								.get(z).getDatalist().get(k);
					}
				}
			}
		}
		return new Handler();
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@Override
	public Handler MoveRight(final ListData data) {
		boolean find = false;
		for (int i = 0; i < getCurriculumList().size(); i++) {
			for (int z = 0; z < getCurriculumList().get(i).getGreadeList()
					.size(); z++) {
				for (int k = 0; k < getCurriculumList().get(i).getGreadeList()
						.get(z).getDatalist().size(); k++) {
					if (getCurriculumList().get(i).getGreadeList().get(z)
							.getDatalist().get(k).getIdx() == data.getIdx()) {
						find = true;
					}
					if (find
							&& getCurriculumList().get(i).getGreadeList()
									.get(z).getDatalist().get(k).getType()
									.equals("formula")
							&& getCurriculumList().get(i).getGreadeList()
									.get(z).getDatalist().get(k).getIdx() != data
									.getIdx()) {
						final ListData finddata = getCurriculumList().get(i)
								.getGreadeList().get(z).getDatalist().get(k);
						// Only grade and term are compared, not the curriculum name.
						if (finddata.getGrade() == data.getGrade()
								&& finddata.getTerm() == data.getTerm()) {
							return new Handler() {
								public void handleMessage(Message msg) {
									for (int i = 0; i < getCurriculumList()
											.size(); i++) {
										for (int z = 0; z < getCurriculumList()
												.get(i).getGreadeList().size(); z++) {
											for (int k = 0; k < getCurriculumList()
													.get(i).getGreadeList()
													.get(z).getDatalist()
													.size(); k++) {
												getCurriculumList().get(i)
														.getGreadeList().get(z)
														.getDatalist().get(k)
														.setB_select(false);
											}
										}
									}
									finddata.setB_select(true);
									adapter.notifyDataSetChanged();
									seladapter.notifyDataSetChanged();
									MoveImageView(finddata);
									super.handleMessage(msg);
								}
							};
						} else {
							final CurriculumData curidata = getCurriculumList()
									.get(i).getGreadeList().get(z);
							// The prompt is built from data's grade and term and finddata's grade
							// and term, asking whether to go on to the next course.
							String str = data.getGrade() + "학년 "
									+ data.getTerm() + "학기 과정이 완료되었습니다.\n"
									+ finddata.getGrade() + "학년 "
									+ finddata.getTerm() + "학기 과정을 이어서 공부하시겠습니까?";
							android.app.AlertDialog.Builder d = new android.app.AlertDialog.Builder(
									this);
							d.setMessage(str);
							if (ad.GetMediumView(this) != null) {
								d.setView(ad.GetMediumView(this));
							}
							d.setPositiveButton("확인",
									new android.content.DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Grade flags are cleared here as well, unlike the
											// same-term branch, so curidata becomes the only
											// flagged grade and the search below opens its list.
											for (int i = 0; i < getCurriculumList()
													.size(); i++) {
												for (int z = 0; z < getCurriculumList()
														.get(i).getGreadeList()
														.size(); z++) {
													getCurriculumList().get(i)
															.getGreadeList()
															.get(z)
															.setB_select(false);
													for (int k = 0; k < getCurriculumList()
															.get(i)
															.getGreadeList()
															.get(z)
															.getDatalist()
															.size(); k++) {
														getCurriculumList()
																.get(i)
																.getGreadeList()
																.get(z)
																.getDatalist()
																.get(k)
																.setB_select(
																		false);
													}
												}
											}
											curidata.setB_select(true);
											finddata.setB_select(true);
											// Same search as in initWidget. Since curidata and
											// finddata are the only flagged grade and item, the
											// second list is rebuilt on curidata and scrolled to
											// finddata.
											boolean b_selected = false;
											for (int i = 0; i < getCurriculumList()
													.size(); i++) {
												for (int z = 0; z < getCurriculumList()
														.get(i).getGreadeList()
														.size(); z++) {
													if (getCurriculumList()
															.get(i)
															.getGreadeList()
															.get(z)
															.isB_select()) {
														b_selected = true;
														seladapter = new FormulaAdapter(
																NewMath_Main.this,
																R.layout.layout_row_formula,
																getCurriculumList()
																		.get(i)
																		.getGreadeList()
																		.get(z)
																		.getDatalist());
														lv_list.setAdapter(seladapter);
														for (int k = 0; k < getCurriculumList()
																.get(i)
																.getGreadeList()
																.get(z)
																.getDatalist()
																.size(); k++) {
															if (getCurriculumList()
																	.get(i)
																	.getGreadeList()
																	.get(z)
																	.getDatalist()
																	.get(k)
																	.isB_select()) {
																lv_list.setSelection(k);
																tv_last.setText(getCurriculumList()
																		.get(i)
																		.getGreadeList()
																		.get(z)
																		.getDatalist()
																		.get(k)
																		.getTitle());
																break;
															}
														}
													}
													if (b_selected) {
														break;
													}
												}
												if (b_selected) {
													break;
												}
											}
											adapter.notifyDataSetChanged();
											seladapter.notifyDataSetChanged();
											MoveImageView(finddata);
										}

									});
							d.setNegativeButton("취소",
									new android.content.DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											ad.initMediumView(NewMath_Main.this);
										}

									});
							d.setOnDismissListener(new DialogInterface.OnDismissListener() {

								@Override
								public void onDismiss(DialogInterface dialog) {
									ad.initMediumView(NewMath_Main.this);
								}
							});
							d.show();
						}
						return new Handler();
					}
				}
			}
		}
		return new Handler();
	}

	/**
	 * Looks for the item whose idx equals LastIdx and offers to continue with it; str_continue has
	 * its literal "title" replaced by the item title. After the dialog is shown the method
	 * returns, so reaching the end means no item matched, and the list panel opens.
	 */
	public void onClickMain1(View v) {
		boolean find = false;
		for (int i = 0; i < getCurriculumList().size(); i++) {
			for (int z = 0; z < getCurriculumList().get(i).getGreadeList()
					.size(); z++) {
				for (int k = 0; k < getCurriculumList().get(i).getGreadeList()
						.get(z).getDatalist().size(); k++) {
					if (LastIdx == getCurriculumList().get(i).getGreadeList()
							.get(z).getDatalist().get(k).getIdx()) {
						final ListData finddata = getCurriculumList().get(i)
								.getGreadeList().get(z).getDatalist().get(k);
						android.app.AlertDialog.Builder d = new android.app.AlertDialog.Builder(
								this);
						d.setMessage(getString(R.string.str_continue).replace(
								"title", finddata.getTitle()));
						if (ad.GetMediumView(this) != null) {
							d.setView(ad.GetMediumView(this));
						}
						d.setPositiveButton(R.string.str_Ok,
								new android.content.DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Opening goes through MoveImageView, which saves the same
										// idx again and replaces the fragment.
										MoveImageView(finddata);
									}
								});
						d.setNegativeButton(R.string.str_cancel,
								new android.content.DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										ad.initMediumView(NewMath_Main.this);
									}

								});
						d.setOnDismissListener(new DialogInterface.OnDismissListener() {

							@Override
							public void onDismiss(DialogInterface dialog) {
								ad.initMediumView(NewMath_Main.this);
							}
						});
						d.show();
						return;
					}
					if (find) {
						break;
					}
				}
				if (find) {
					break;
				}
			}
			if (find) {
				break;
			}
		}
		if (!find) {
			ll_list.setVisibility(View.VISIBLE);
		}
	}

	public void onClickMain2(View v) {
		// Launches the app with this fixed package when it has a launcher activity, starting it in
		// a new task; otherwise Share.market opens its store page.
		if (getPackageList("com.zalvazo.edu.math.high.total")) {

			Intent intent = getPackageManager().getLaunchIntentForPackage(
					"com.zalvazo.edu.math.high.total");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);

		} else {
			Share.market(this, "com.zalvazo.edu.math.high.total");
		}
	}

	/**
	 * Lists all activities that answer ACTION_MAIN with CATEGORY_LAUNCHER and returns true on the
	 * first one whose package matches.
	 */
	public boolean getPackageList(String find) {
		boolean isExist = false;

		PackageManager pkgMgr = getPackageManager();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> mApps = pkgMgr.queryIntentActivities(mainIntent, 0);

		try {
			for (int i = 0; i < mApps.size(); i++) {
				// Matching is by the whole package name, so that the launch intent asked for it
				// exists. Any exception during the scan is treated as not installed.
				if (mApps.get(i).activityInfo.packageName.equals(find)) {
					isExist = true;
					break;
				}
			}
		} catch (Exception e) {
			isExist = false;
		}

		return isExist;
	}

	/**
	 * seladapter is replaced whenever a grade is chosen. The handlers from MoveLeft and MoveRight
	 * refresh it, so they depend on initWidget having set it, which the default grade flag from
	 * initData provides.
	 */
	CurriculumAdapter adapter;
	FormulaAdapter seladapter;

	public void onClickMain3(View v) {
		Share.share(this);
	}

	public void onClickMain4(View v) {
		Share.market(this);

	}

	public void onClickMain5(View v) {
		// Shows a full-screen ad through the helper with the fixed arguments false, false, -1.
		ad.ShowFullAD_Admob(this, this, false, false, -1);
	}

	public void onClickMain6(View v) {
		// Opens a fixed web page in whatever app handles ACTION_VIEW for it.
		Uri uri = Uri.parse( "http://blog.example/notice/100001" );
		Intent intent = new Intent( Intent.ACTION_VIEW, uri );
		startActivity(intent);
	}
	
	

	/**
	 * Shows all grades of all headers as one flat list. getItem walks the headers and subtracts
	 * each grade count. Example: counts [3, 2] and position 4 give 4 - 3 = 1, the second grade of
	 * the second header. A position past the end returns null.
	 */
	private class CurriculumAdapter extends BaseAdapter {

		private Context mContext;
		private int mCellLayout;
		private LayoutInflater mLiInflater;
		private ArrayList<CurriculumHeaderData> lists;
		int textsize = 0;

		public CurriculumAdapter(Context c, int cell_layout,
				ArrayList<CurriculumHeaderData> listdata) {
			mContext = c;
			mCellLayout = cell_layout;
			lists = listdata;
			mLiInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		// 색션 내의 구성 항목의 개수를 설정합니다
		@Override
		public int getCount() {
			int size = 0;
			for (int i = 0; i < lists.size(); i++) {
				size += lists.get(i).getGreadeList().size();
			}
			return size;
		}

		@Override
		public CurriculumData getItem(int position) {
			CurriculumData data = null;
			int minus = position;
			for (int i = 0; i < lists.size(); i++) {
				if (minus < lists.get(i).getGreadeList().size()) {
					data = lists.get(i).getGreadeList().get(minus);
					break;
				} else {
					minus -= lists.get(i).getGreadeList().size();
				}
			}
			return data;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				view = mLiInflater.inflate(mCellLayout, parent, false);
				Curriculum_Holder holder = new Curriculum_Holder();
				holder.ll_title = (LinearLayout) view
						.findViewById(R.id.LL_List_Title);
				holder.ll_subtitle = (LinearLayout) view
						.findViewById(R.id.LL_List_Subtitle);
				holder.ll_formula = (LinearLayout) view
						.findViewById(R.id.LL_List_Formula);

				holder.tv_title = (TextView) view
						.findViewById(R.id.TV_Title_Name);
				holder.tv_subtitle = (TextView) view
						.findViewById(R.id.TV_Formula_Subtitle);
				holder.tv_formula = (TextView) view
						.findViewById(R.id.TV_Formula_Name);

				view.setTag(holder);
			}

			Curriculum_Holder holder = (Curriculum_Holder) view.getTag();
			final CurriculumData item = getItem(position);
			// 과정 헤더인 경우에는 소제목 행으로 표시한다.
			if (item.getGrade() == -1 && item.getTerm() == -1) {
				holder.ll_title.setVisibility(View.GONE);
				holder.ll_subtitle.setVisibility(View.VISIBLE);
				holder.ll_formula.setVisibility(View.GONE);
				holder.tv_subtitle.setText(item.getCurriculum());
			} else {
				holder.ll_title.setVisibility(View.GONE);
				holder.ll_subtitle.setVisibility(View.GONE);
				holder.ll_formula.setVisibility(View.VISIBLE);
				holder.tv_formula.setText(item.getGrade() + "학년 " + item.getTerm()
						+ "학기");
				// The formula text view's selected state reflects the grade flag; how it looks
				// depends on the row layout.
				holder.tv_formula.setSelected(item.isB_select());
			}

			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Header rows (grade and term both -1) ignore clicks. Any other row clears all
					// grade flags but not item flags, flags itself, and swaps in a new item
					// adapter on its own item list.
					if (item.getGrade() != -1 || item.getTerm() != -1) {
						for (int i = 0; i < lists.size(); i++) {
							for (int z = 0; z < lists.get(i).getGreadeList()
									.size(); z++) {
								lists.get(i).getGreadeList().get(z)
										.setB_select(false);
							}
						}
						item.setB_select(true);
						seladapter = new FormulaAdapter(NewMath_Main.this,
								R.layout.layout_row_formula, item.getDatalist());
						lv_list.setAdapter(seladapter);
						notifyDataSetChanged();
					}
				}
			});

			return view;
		}
	}

	/**
	 * Caches a row's sections and text views so getView does not look them up on each bind.
	 */
	class Curriculum_Holder {
		LinearLayout ll_title;
		LinearLayout ll_subtitle;
		LinearLayout ll_formula;

		TextView tv_title;
		TextView tv_subtitle;
		TextView tv_formula;
	}

	/**
	 * Lists the items of one grade. The list object is the grade's own datalist, so flags set by
	 * MoveLeft, MoveRight and initData show up after a refresh. The row type picks which section
	 * is visible: title, subtitle or formula; any other type hides all three.
	 */
	private class FormulaAdapter extends BaseAdapter {

		private Context mContext;
		private int mCellLayout;
		private LayoutInflater mLiInflater;
		private ArrayList<ListData> lists;
		int textsize = 0;

		public FormulaAdapter(Context c, int cell_layout,
				ArrayList<ListData> listdata) {
			mContext = c;
			mCellLayout = cell_layout;
			lists = listdata;
			mLiInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		// 색션 내의 구성 항목의 개수를 설정합니다
		@Override
		public int getCount() {
			return lists.size();
		}

		@Override
		public Object getItem(int position) {
			return lists.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			if (view == null) {
				view = mLiInflater.inflate(mCellLayout, parent, false);
				Formula_Holder holder = new Formula_Holder();
				holder.ll_title = (LinearLayout) view
						.findViewById(R.id.LL_List_Title);
				holder.ll_subtitle = (LinearLayout) view
						.findViewById(R.id.LL_List_Subtitle);
				holder.ll_formula = (LinearLayout) view
						.findViewById(R.id.LL_List_Formula);

				holder.tv_title = (TextView) view
						.findViewById(R.id.TV_Title_Name);
				holder.tv_subtitle = (TextView) view
						.findViewById(R.id.TV_Formula_Subtitle);
				holder.tv_formula = (TextView) view
						.findViewById(R.id.TV_Formula_Name);

				view.setTag(holder);
			}

			Formula_Holder holder = (Formula_Holder) view.getTag();
			if (lists.get(position).getType().equals("title")) {
				holder.ll_title.setVisibility(View.VISIBLE);
				holder.ll_subtitle.setVisibility(View.GONE);
				holder.ll_formula.setVisibility(View.GONE);
				holder.tv_title.setText(lists.get(position).getTitle());
			} else if (lists.get(position).getType().equals("subtitle")) {
				holder.ll_title.setVisibility(View.GONE);
				holder.ll_subtitle.setVisibility(View.VISIBLE);
				holder.ll_formula.setVisibility(View.GONE);
				holder.tv_subtitle.setText(lists.get(position).getTitle());
			} else if (lists.get(position).getType().equals("formula")) {
				holder.ll_title.setVisibility(View.GONE);
				holder.ll_subtitle.setVisibility(View.GONE);
				holder.ll_formula.setVisibility(View.VISIBLE);
				holder.tv_formula.setText(lists.get(position).getTitle());
				holder.tv_formula.setSelected(lists.get(position).isB_select());
			} else {
				holder.ll_title.setVisibility(View.GONE);
				holder.ll_subtitle.setVisibility(View.GONE);
				holder.ll_formula.setVisibility(View.GONE);
			}

			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Only formula rows react to clicks: every item flag in the whole tree is
					// cleared, this item is flagged, the list is redrawn, and the item is opened.
					if (lists.get(position).getType().equals("formula")) {
						for (int i = 0; i < getCurriculumList().size(); i++) {
							for (int z = 0; z < getCurriculumList().get(i)
									.getGreadeList().size(); z++) {
								for (int k = 0; k < getCurriculumList().get(i)
										.getGreadeList().get(z).getDatalist()
										.size(); k++) {
									getCurriculumList().get(i).getGreadeList()
											.get(z).getDatalist().get(k)
											.setB_select(false);
								}
							}
						}
						lists.get(position).setB_select(true);
						notifyDataSetChanged();
						MoveImageView(lists.get(position));
					}
				}
			});

			return view;
		}
	}

	/**
	 * Same row cache as Curriculum_Holder, used by the item rows of this adapter.
	 */
	class Formula_Holder {
		LinearLayout ll_title;
		LinearLayout ll_subtitle;
		LinearLayout ll_formula;

		TextView tv_title;
		TextView tv_subtitle;
		TextView tv_formula;
	}

}
