// Stand-in for the ads SDK (com.google.android.gms.ads), which no registry here serves: only the
// members that AdViewUtil calls. There is no ad server: a loaded ad is blank.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner or medium ad: a blank view of its ad size. */
public class AdView extends View implements AdRequest.Loadable {
	AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	/** No ad server: the unit id goes nowhere. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (adSize.width * density));
		setMinimumHeight((int) (adSize.height * density));
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.answer(getContext(), this);
	}

	public void onAnswer(boolean loaded) {
		AdListener.report(listener, loaded);
	}

	public void destroy() {
		listener = null;
	}
}
