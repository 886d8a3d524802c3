package com.zalvazo.edu.math.trig.eng;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, as the launcher does, and prints the main screen.
 * Run: mvn -q test -Dtest=StartApp (its name keeps it out of plain mvn test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		NewMath_Intro intro = Robolectric.buildActivity(NewMath_Intro.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(intro).getNextStartedActivity();
		NewMath_Main main = Robolectric.buildActivity(NewMath_Main.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("splash finished: " + intro.isFinishing() + ", started " + next.getComponent().getClassName());
		System.out.println("tv_main_last: " + ((TextView) main.findViewById(R.id.tv_main_last)).getText());
		print("lv_curriculum", (ListView) main.findViewById(R.id.lv_curriculum));
		print("lv_list", (ListView) main.findViewById(R.id.lv_list));
	}

	/** Each row as the user sees it: the text of its visible section, * where it is selected. */
	static void print(String name, ListView list) {
		System.out.println(name + ":");
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			ViewGroup row = (ViewGroup) adapter.getView(i, null, list);
			for (int id : new int[] { R.id.TV_Title_Name, R.id.TV_Formula_Subtitle, R.id.TV_Formula_Name }) {
				TextView tv = (TextView) row.findViewById(id);
				if (((View) tv.getParent()).getVisibility() == View.VISIBLE) {
					String kind = id == R.id.TV_Title_Name ? "[title] " : id == R.id.TV_Formula_Subtitle ? "  [subtitle] " : "    ";
					System.out.println("  " + kind + tv.getText() + (tv.isSelected() ? "  *" : ""));
				}
			}
		}
	}
}
