/*
 * Manages the app's AdMob ads: a banner placed in a given layout, a medium-rectangle view that is
 * either preloaded or added straight into a parent, and an interstitial that can be preloaded and
 * shown later or loaded and shown at once. Every load path first calls initAdRequest, so a single
 * lazily built AdRequest, with the listed test devices, is shared by all ads. Each path loads only
 * when isNetworkStat sees a connected network. The interstitial's listener callbacks reset
 * admob_full to null and may finish the caller's activity, so the next call starts a fresh
 * interstitial. The flags b_watching, b_showed and b_ablegetItem record whether an interstitial is
 * open and whether enough time has passed to grant something.
 */
package com.zalvazo.edu.math.trig.eng;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdViewUtil {

	static final boolean bADflag = true;
	
	/**
	 * Static, so the Context from the last AdViewUtil(Context) call is shared by every instance;
	 * visibleAdView, AddMediumView and initMediumView use it, so that constructor must have run
	 * before them.
	 */
	public static Context mctx;
	Activity activity;
	Dialog dialogDetail;
	boolean f_Test = true;
	
	//	admob
	AdView admob = null;
	AdView admob_medium = null;
	AdView admob_medium_added = null;
	/**
	 * Null whenever no interstitial is pending; listener callbacks set it back to null so the next
	 * show call builds a new one.
	 */
	InterstitialAd admob_full = null;
	
	/**
	 * Gates both interstitial paths; when false, neither ShowFullAD_Admob nor initFullAdView loads
	 * anything.
	 */
	boolean b_showFullAd = true;
	boolean alive = true;
	
    final String str_addmob_banner = "YOUR_ADMOB_BANNER_UNIT_ID";
    final String str_addmob_medium = "YOUR_ADMOB_MEDIUM_UNIT_ID";
    final String str_addmob_full   = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
 
	final String str_adam_banner = "";
 
    final String str_adam_full = "";
    
	SharedPreferences settings_prefs;
	SharedPreferences.Editor editor;

	AdViewUtil() {}
	
	public AdViewUtil(Context context) {
		mctx = context;
	}

	// Admob
	public void DestroyAdView(){
		
		if (admob != null)
			admob.destroy();
		if (admob_medium != null)
			admob_medium.destroy();
		if (admob_medium_added != null)
			admob_medium_added.destroy();
	}

	/**
	 * AdMob Banner 초기화
	 */
	public void initAdView(View ll_banner, Context context, Activity activity) {
		this.activity = activity;
		// Both the network check and the compile-time flag must pass, otherwise no preferences are
		// opened and no banner is built.
		if(isNetworkStat(context) && bADflag){
			settings_prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
			editor = settings_prefs.edit();
			
	    	initAdRequest();
			initAdmob(ll_banner, context);
		}
	}

	AdRequest adRequest;
	/**
	 * 광고요청 정보 초기화
	 */
	void initAdRequest() {
		
	    // Built once and reused, so later calls cost nothing and every ad uses the same
	    // test-device list.
	    if(adRequest == null){
	    	AdRequest.Builder ab = new AdRequest.Builder();
	    	for(int i=0; i < TestDevice.length; i++){
	    		ab.addTestDevice(TestDevice[i]);
	    	}
	    	adRequest = ab.build();
	    }
	}
	
    String[] TestDevice = { "A4AB60A64FCA0A905A864C2051863922",  
    		"C051794C760835751BCC3B9B4C5B48A0", 
    		"23F68FFF57B87C41AF150E615F39FBCC", 
    		"D66800E9ACACD81CE4439494B2AA7B92", 
    		"23BC9B0E9CF36867F7AED545B54F9417" };
	
	/**
	 * AdMob Banner 초기화
	 */
	public void initAdmob(View ll_banner, final Context context) {
		initAdRequest();
		
		if (isNetworkStat(context)) {
			admob = new AdView(context);
			((LinearLayout) ll_banner).addView(admob);
			admob.setAdUnitId(str_addmob_banner);
			admob.setAdSize(AdSize.BANNER);
			// The listener is attached after loadAd, so it only sees callbacks that arrive after
			// this point.
			admob.loadAd(adRequest);
			
			admob.setAdListener(new AdListener() {
				public void onAdLoaded() {
					
					visibleAdView();
					super.onAdLoaded();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {

					super.onAdFailedToLoad(errorCode);
				}

			});
		}
	}
	
	void visibleAdView() {
		mctx.getResources().getConfiguration().locale.getDisplayLanguage();
		if (admob != null) {
			admob.setVisibility(View.VISIBLE);
		}
	}
	
	public View GetMediumView(Context ctx){
		// Returns the view built by initMediumView, which is null if that was never called, if it
		// ran offline, or if its load failed.
		if ( isNetworkStat(ctx))
			return admob_medium;
		return null;
	}
	
	void AddMediumView(Context context, final LinearLayout parent){
		// This local shadows the field, so GetMediumView never returns it; DestroyAdView destroys it
		// through admob_medium_added.
		final AdView admob_medium = new AdView(context);
		admob_medium_added = admob_medium;
		
		initAdRequest();
		
		// Checks connectivity through the static mctx, not the context argument; when offline the
		// parent is hidden and the new view is never attached.
		if (isNetworkStat(mctx)){
			
			admob_medium.setAdUnitId(str_addmob_medium);
			admob_medium.setAdSize(AdSize.MEDIUM_RECTANGLE);
			admob_medium.loadAd(adRequest);
			parent.addView(admob_medium);
			admob_medium.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
		
					Log.d("tests", "medium fail : "+errorCode);
					parent.setVisibility(View.GONE);
					super.onAdFailedToLoad(errorCode);
				}
				
				@Override
				public void onAdLoaded() {
					Log.d("tests", "medium success");
					
					parent.setVisibility(View.VISIBLE);
					super.onAdLoaded();
				}
			});
		}
		else {
			parent.setVisibility(View.GONE);
		}
	}
	
	/**
	 * AdMob Fullview show
	 */
	void ShowFullAD_Admob(Context context, final Activity activity, final boolean Finish, boolean ignore, final int AutoBackTime) {

		initAdRequest();
		if (isNetworkStat(context) && b_showFullAd){
			
			// An existing interstitial is reloaded only when ignore is true; otherwise the call
			// does nothing, since its first listener will already show it when loaded.
			if (admob_full != null){
				
				if(ignore)
					admob_full.loadAd(adRequest);
			}
			else {
				admob_full = new InterstitialAd(context);
				admob_full.setAdUnitId( str_addmob_full );
				admob_full.setAdListener(new AdListener() {

					@Override
					public void onAdFailedToLoad(int errorCode) {
						admob_full = null;
						if (Finish)
							activity.finish();
						super.onAdFailedToLoad(errorCode);
					}

					@Override
					public void onAdLoaded() {
				
						// Shows the ad as soon as it arrives, so this path loads and displays in
						// one call.
						if (admob_full.isLoaded()) {
							admob_full.show();
							
							if ( AutoBackTime > 0 ){
								// AutoBackTime is in milliseconds; with 3000 the thread sleeps 3 s
								// and then, if an ad is still pending, injects a BACK key press to
								// close it.
								Thread thread = new Thread(new Runnable(){
				
									@Override
									public void run() {
										try {
											Thread.sleep(AutoBackTime);
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
										if ( admob_full != null )
											new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
									}
									
								});
								thread.start();
							}
						}
						super.onAdLoaded();
					}
		
					@Override
				    public void onAdOpened() {
						super.onAdOpened();
					}
					
					@Override
					public void onAdClosed() {
						admob_full = null;
						if (Finish)
							activity.finish();
						super.onAdClosed();
					}
		
					@Override
					public void onAdLeftApplication() {
						admob_full = null;	
						if (Finish)
							activity.finish();
						super.onAdLeftApplication();
					}
		
				});
				admob_full.loadAd(adRequest);
			}
		}
	}
	
	void initMediumView(Context context) {
		initAdRequest();
		if (isNetworkStat(mctx)){
			admob_medium = new AdView(context);
			admob_medium.setAdUnitId( str_addmob_medium );
			admob_medium.setAdSize(AdSize.MEDIUM_RECTANGLE);
			admob_medium.loadAd(adRequest);
			admob_medium.setAdListener(new AdListener() {
				
				@Override
				public void onAdFailedToLoad(int errorCode) {
					Log.d("tests", "medium fail : "+errorCode);
					admob_medium = null;
					super.onAdFailedToLoad(errorCode);
				}
				@Override
				public void onAdLoaded() {
					Log.d("tests", "medium success");
					super.onAdLoaded();
				}
			});
		}
		else {
			admob_medium = null;
		}
	}
	
	/**
	 * AdMob Fullview 객체 초기화
	 */
	void initFullAdView(Context context, final Activity activity, final boolean Finish, boolean ignore) {
		initAdRequest();
		// Preloads without showing; ShowFullAd displays it later once isLoaded is true.
		if (isNetworkStat(context) && b_showFullAd){
			admob_full = new InterstitialAd(context);
			admob_full.setAdUnitId(str_addmob_full);
			admob_full.setAdListener(new AdListener() {

				@Override
				public void onAdFailedToLoad(int errorCode) {
					admob_full = null;
					if (Finish)
						activity.finish();
					super.onAdFailedToLoad(errorCode);
				}

				@Override
				public void onAdLoaded() {
			
					super.onAdLoaded();
				}

				@Override
			    public void onAdOpened() {
					
					b_watching = true;
					super.onAdOpened();
				}
				
				@Override
				public void onAdClosed() {
					
					// Unlike the other close handler, admob_full is kept here, so the same object
					// stays until it fails to load or the user leaves the app.
					b_watching = false;
					if (Finish)
						activity.finish();
					super.onAdClosed();
				}

				@Override
				public void onAdLeftApplication() {
					admob_full = null;	
					if (Finish)
						activity.finish();
					super.onAdLeftApplication();
				}

			});
			admob_full.loadAd(adRequest);
		}
	}
	boolean b_watching = false;
	boolean b_ablegetItem = false;
	boolean b_showed = false;
	
	
	void ShowFullAd(final int AutoBackTime){
 
		initAdRequest();
		
		// Does nothing if no interstitial was preloaded or it has not finished loading.
		if (admob_full != null && admob_full.isLoaded()) {
			
			admob_full.show();
			
			b_showed = true;
			b_ablegetItem = false;
			if ( AutoBackTime > 0 ){
				
				// new Handler() binds to the calling thread's Looper, so this must be called from
				// a thread that has one, such as the main thread.
				Handler handler = new Handler(){
					@Override
					public void handleMessage(Message msg) {
						
						// With AutoBackTime 5000, b_ablegetItem turns true only if after 5 s the
						// ad is still open (b_watching set by onAdOpened and not yet cleared by
						// onAdClosed).
						if (admob_full != null && b_watching && b_showed){
							
							b_ablegetItem = true;
						}
						super.handleMessage(msg);
					}
					
				};
				handler.sendEmptyMessageDelayed(0, AutoBackTime);
			}
			else {
				// With no delay requested, the grant is immediate once the ad is shown.
				b_ablegetItem = true;
			}
		}
	}
    
	// 모바일, Wi-Fi, WiMAX 중 하나라도 연결되어 있으면 true
	boolean isNetworkStat(Context context) {

		// getNetworkInfo is queried per type so each of mobile, Wi-Fi and WiMAX can be tested on
		// its own.
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    final NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	    final NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    
	    final NetworkInfo lte_4g = manager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
	    
		boolean blte_4g = false;
		if ( lte_4g != null) {
			
			blte_4g = lte_4g.isConnected();
		}
	
		boolean bFlag = false;
		
		// getNetworkInfo returns null for a network type the device lacks, so mobile, Wi-Fi and
		// WiMAX are checked first.
		boolean bwifi = wifi != null && wifi.isConnected();
		if ( mobile != null){
			
			bFlag = mobile.isConnected() || bwifi || blte_4g; 
		}
		else {
			bFlag = bwifi || blte_4g; 
		}
		return bFlag;
	}
	
}
