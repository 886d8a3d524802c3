// Stand-in for the ads SDK (com.google.android.gms.ads), which no registry here serves: only the
// members that AdViewUtil calls. There is no ad server; see AdView.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad. A loaded one is blank: show() opens it and, as nothing stays on screen, closes it. */
public class InterstitialAd implements AdRequest.Loadable {
	final Context context;
	AdListener listener;
	boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/** No ad server: the unit id goes nowhere. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = false;
		AdRequest.answer(context, this);
	}

	public void onAnswer(boolean loaded) {
		this.loaded = loaded;
		AdListener.report(listener, loaded);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (listener != null) {
			listener.onAdOpened();
			listener.onAdClosed();
		}
	}
}
