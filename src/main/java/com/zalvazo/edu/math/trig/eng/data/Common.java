package com.zalvazo.edu.math.trig.eng.data;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class Common {
	/** The curriculum database in assets, and its name in the app's database folder. */
	public static final String DBFILENAME = "math_trig.db";

	/**
	 * Decodes the asset image name and hands it to imageView.setImageBitmap. sampleSize is
	 * BitmapFactory's inSampleSize: 0 or 1 keeps the full size. A missing image leaves the view
	 * as it is.
	 */
	public static void setImages(Context context, ImageView imageView, String name, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		try {
			InputStream in = context.getAssets().open(name);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** The asset's file descriptor, or null when it cannot be opened (a missing or compressed file). */
	public static AssetFileDescriptor getAssetFileDescripor(Context context, String name) {
		try {
			return context.getAssets().openFd(name);
		} catch (IOException e) {
			return null;
		}
	}
}
