// Stand-in for the ads SDK (com.google.android.gms.ads), which no registry here serves: only the
// members that AdViewUtil calls. There is no ad server; see AdView.
package com.google.android.gms.ads;

/** The ad events; every callback does nothing until overridden. */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}

	/** Tells listener, where one is set, how a load ended. */
	static void report(AdListener listener, boolean loaded) {
		if (listener == null) {
			return;
		}
		if (loaded) {
			listener.onAdLoaded();
		} else {
			listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
		}
	}
}
