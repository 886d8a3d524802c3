package com.zalvazo.edu.math.trig.eng;

import static com.zalvazo.edu.math.trig.eng.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16: a formula's images stacked into one PNG in the web view page. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_Image_webviewTest {
	@Test
	public void imagesAreStackedIntoOnePngInTheWebView() throws InterruptedException {
		NewMath_Main main = startMain();
		Fragment_Image_webview page = Fragment_Image_webview.newInstance(data(main, 403), 0);
		main.getSupportFragmentManager().beginTransaction().replace(R.id.fl_frag, page).commit();
		idleFor(100);
		String url = null;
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
		assertEquals(120 + 80 + 12, stacked.getHeight());

		click(page.btn_close);
		assertEquals(View.VISIBLE, main.ll_list.getVisibility());
		back(main);
		click(page.btn_right);
		assertEquals("코사인법칙", page(main).tv_title.getText().toString());
	}
}
