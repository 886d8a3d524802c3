/*
 * Tests Fragment_Image_webview, which draws a formula's images into one PNG and loads it into its
 * WebView as a base64 data URL. The first test checks the stacked bitmap's size, then close,
 * rotation and the right button. The second test feeds a hand-built row whose img_idx has no
 * images and expects no URL at all.
 */
package com.zalvazo.edu.math.trig.eng;

import static com.zalvazo.edu.math.trig.eng.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import com.zalvazo.edu.math.trig.eng.data.ListData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J16: a formula's images stacked into one PNG in the web view page. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_Image_webviewTest {
	@Test
	public void imagesAreStackedIntoOnePngInTheWebView() throws InterruptedException {
		ActivityController<NewMath_Main> controller = Robolectric.buildActivity(NewMath_Main.class).setup();
		NewMath_Main main = controller.get();
		Fragment_Image_webview page = Fragment_Image_webview.newInstance(data(main, 403), 0);
		main.getSupportFragmentManager().beginTransaction().replace(R.id.fl_frag, page).commit();
		idleFor(100);
		String url = null;
		// The URL arrives later than one idle, so this polls up to 100 times with 50 ms of real
		// sleep and 10 ms of looper time, about five seconds in all; if it never comes, url stays
		// null and startsWith throws.
		for (int i = 0; i < 100 && url == null; i++) {
			Thread.sleep(50);
			idleFor(10);
			url = shadowOf(page.webview).getLastLoadedUrl();
		}
		assertTrue(url.startsWith("data:image/png;base64,"));
		byte[] png = Base64.decode(url.substring("data:image/png;base64,".length()), Base64.DEFAULT);
		Bitmap stacked = BitmapFactory.decodeByteArray(png, 0, png.length);
		// f403_1.png 240x120 over f403_2.png 200x80: the last one's width, 15% of its height below.
		assertEquals(200, stacked.getWidth());
		// The gap of 12 is 15% of 80, the second image's height.
		assertEquals(120 + 80 + 12, stacked.getHeight());

		click(page.btn_close);
		assertEquals(View.VISIBLE, main.ll_list.getVisibility());
		// Back hides the list overlay that the close button opened, before the activity is
		// recreated.
		back(main);
		// Rotated: the page is rebuilt through its empty constructor and still shows its formula.
		main = controller.recreate().get();
		idleFor(100);
		page = (Fragment_Image_webview) main.getSupportFragmentManager().findFragmentById(R.id.fl_frag);
		assertEquals("사인법칙", page.tv_title.getText().toString());

		// page() casts fl_frag to Fragment_Image3, so the next formula opens on that page type,
		// not on a web view page.
		click(page.btn_right);
		assertEquals("코사인법칙", page(main).tv_title.getText().toString());
	}

	@Test
	public void aFormulaWithoutImagesShowsAnEmptyPage() {
		NewMath_Main main = startMain();
		MatrixCursor row = new MatrixCursor(new String[] { "idx", "grade", "term", "type", "title", "img_idx" });
		row.addRow(new Object[] { 900, 2, 2, "formula", "그림 없는 공식", 900 });
		// ListData reads its columns from the current row, so the cursor must sit on the first
		// row; once built, the object holds its own copies, so the cursor can be closed.
		row.moveToFirst();
		Fragment_Image_webview page = Fragment_Image_webview.newInstance(new ListData(row), 0);
		row.close();
		main.getSupportFragmentManager().beginTransaction().replace(R.id.fl_frag, page).commit();
		idleFor(100);
		assertEquals("그림 없는 공식", page.tv_title.getText().toString());
		assertNull(shadowOf(page.webview).getLastLoadedUrl());
		assertFalse(page.dialog.isShowing());
	}
}
