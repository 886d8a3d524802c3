package com.zalvazo.edu.math.trig.eng.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalvazo.edu.math.trig.eng.R;

/**
 * Store links and sharing of the app.
 */
public class Share {
	static final String MARKET = "market://details?id=";
	static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

	/** Opens the store page of packageName. */
	public static void market(Context context, String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET + packageName));
		context.startActivity(intent);
	}

	/** Opens this app's own store page. */
	public static void market(Context context) {
		market(context, context.getPackageName());
	}

	/** Shares the app's name and store page with ACTION_SEND. */
	public static void share(Context context) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + "\n"
				+ STORE_PAGE + context.getPackageName());
		context.startActivity(Intent.createChooser(intent, context.getString(R.string.str_share)));
	}
}
