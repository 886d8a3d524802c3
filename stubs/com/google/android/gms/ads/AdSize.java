// Stand-in for the ads SDK (com.google.android.gms.ads), which no registry here serves: only the
// members that AdViewUtil calls. There is no ad server; see AdView.
package com.google.android.gms.ads;

/** An ad's size in dp. */
public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
