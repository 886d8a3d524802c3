// Stand-in for the ads SDK (com.google.android.gms.ads), which no registry here serves: only the
// members that AdViewUtil calls. There is no ad server; see AdView.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/** An ad request. With no ad server, test devices change nothing. */
public class AdRequest {
	public static final int ERROR_CODE_NETWORK_ERROR = 2;

	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}

	/**
	 * Answers a load later on the main looper, to the listener set by then: a blank ad when a
	 * network is connected, else a network error.
	 */
	static void answer(final Context context, final Loadable ad) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				ConnectivityManager manager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = manager.getActiveNetworkInfo();
				ad.onAnswer(info != null && info.isConnected());
			}
		});
	}

	interface Loadable {
		void onAnswer(boolean loaded);
	}
}
