/*
 * Runs the splash activity and steps the main looper. At 1900 ms it is still open with nothing
 * started; 100 ms later it has finished and started NewMath_Main, so the delay ends between those
 * two points.
 */
package com.zalvazo.edu.math.trig.eng;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J1: the splash. */
@RunWith(RobolectricTestRunner.class)
public class NewMath_IntroTest {
	@Test
	public void splashShowsForTwoSecondsThenStartsTheMainScreen() {
		NewMath_Intro intro = Robolectric.buildActivity(NewMath_Intro.class).setup().get();
		assertEquals(1, ((ViewGroup) intro.findViewById(android.R.id.content)).getChildCount());
		Screens.idleFor(1900);
		assertFalse(intro.isFinishing());
		assertNull(shadowOf(intro).getNextStartedActivity());
		// The extra 100 ms brings the total to 2000 ms.
		Screens.idleFor(100);
		assertTrue(intro.isFinishing());
		Intent next = shadowOf(intro).getNextStartedActivity();
		assertEquals(NewMath_Main.class.getName(), next.getComponent().getClassName());
	}
}
