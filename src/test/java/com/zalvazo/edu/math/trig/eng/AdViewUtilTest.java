/*
 * Checks, under Robolectric, the ad objects NewMath_Main keeps in its ad field: the banner and
 * medium AdViews placed on setup and shown once the main looper runs their load callbacks, the
 * interstitial built by the s5 button, and the medium view given to the exit dialog. goOffline
 * changes only the shadow ConnectivityManager, so when it is called matters. Before startMain, no
 * ad is created at all; after create(), it only makes the pending medium load fail.
 */
package com.zalvazo.edu.math.trig.eng;

import static com.zalvazo.edu.math.trig.eng.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** J13 and J15: the interstitial, banner and medium ads, through the ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdViewUtilTest {

	/**
	 * Clears the active network and reports both mobile and Wi-Fi as DISCONNECTED, so a
	 * connectivity check through either getActiveNetworkInfo or getNetworkInfo finds no
	 * connection.
	 */
	static void goOffline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
	}

	@Test
	public void bannerAndMediumAdsShowOnceLoadedAndTheDialogsCarryTheirs() {
		NewMath_Main main = Robolectric.buildActivity(NewMath_Main.class).setup().get();
		LinearLayout banner = (LinearLayout) main.findViewById(R.id.ll_banner);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertSame(banner.getChildAt(0), main.ad.admob);
		assertTrue(main.ll_medium.getChildAt(0) instanceof AdView);
		// Visibility is checked only after 100 ms of looper time, when the posted ad loads have
		// completed.
		idleFor(100);
		assertEquals(View.VISIBLE, main.ad.admob.getVisibility());
		assertEquals(View.VISIBLE, main.ll_medium.getVisibility());

		// The medium view for dialogs is a second AdView, not the one in ll_medium; the exit
		// dialog raised by back must carry exactly this instance.
		View medium = main.ad.GetMediumView(main);
		assertNotNull(medium);
		assertNotSame(main.ll_medium.getChildAt(0), medium);
		back(main);
		assertSame(medium, shadowOf(dialog()).getView());
	}

	@Test
	public void interstitialLoadsAndShows() {
		NewMath_Main main = startMain();
		button(main, R.string.s5).performClick();
		assertNotNull(main.ad.admob_full);
		idleFor(100);
		// Loaded, shown and closed: the next click builds a fresh one.
		assertNull(main.ad.admob_full);

		// A reference is kept because the s5 path leaves admob_full null after showing; isLoaded
		// turns true only after idling, and ShowFullAd(0) must leave the activity running.
		main.ad.initFullAdView(main, main, false, false);
		InterstitialAd full = main.ad.admob_full;
		assertFalse(full.isLoaded());
		idleFor(100);
		assertTrue(full.isLoaded());
		main.ad.ShowFullAd(0);
		assertTrue(main.ad.b_showed);
		assertTrue(main.ad.b_ablegetItem);
		assertFalse(main.ad.b_watching);
		assertFalse(main.isFinishing());
	}

	@Test
	public void offlineEveryAdIsSkipped() {
		goOffline();
		NewMath_Main main = startMain();
		assertNull(main.ad.admob);
		assertEquals(0, ((LinearLayout) main.findViewById(R.id.ll_banner)).getChildCount());
		assertEquals(View.GONE, main.ll_medium.getVisibility());
		// Offline, GetMediumView gives null, so the exit dialog shown by back has no custom view.
		assertNull(main.ad.GetMediumView(main));
		click(button(main, R.string.s5));
		assertNull(main.ad.admob_full);
		back(main);
		assertNull(shadowOf(dialog()).getView());
	}

	@Test
	public void mediumAdHidesWhenItsLoadFails() {
		// onCreate asks for the medium ad; the network is gone when the answer comes.
		NewMath_Main main = Robolectric.buildActivity(NewMath_Main.class).create().get();
		goOffline();
		idleFor(100);
		assertEquals(View.GONE, main.ll_medium.getVisibility());
	}
}
