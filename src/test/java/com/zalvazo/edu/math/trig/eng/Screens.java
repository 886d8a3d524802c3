package com.zalvazo.edu.math.trig.eng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.zalvazo.edu.math.trig.eng.data.CurriculumData;
import com.zalvazo.edu.math.trig.eng.data.CurriculumHeaderData;
import com.zalvazo.edu.math.trig.eng.data.ListData;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helpers: the main screen as the user reaches it, and its rows by the idx the database gives. */
final class Screens {
	private Screens() {
	}

	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static NewMath_Main startMain() {
		NewMath_Main main = Robolectric.buildActivity(NewMath_Main.class).setup().get();
		idleFor(100);
		return main;
	}

	/** The on-screen row at a list position, after the list is laid out. */
	static View row(ListView list, int position) {
		idleFor(100);
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		assertNotNull("row " + position + " is on screen", row);
		return row;
	}

	/** Every grade entry, header entries too, in lv_curriculum's order. */
	static List<CurriculumData> grades(NewMath_Main main) {
		List<CurriculumData> grades = new ArrayList<CurriculumData>();
		for (CurriculumHeaderData header : main.getCurriculumList()) {
			grades.addAll(header.getGreadeList());
		}
		return grades;
	}

	/** The grade entry that holds row idx. */
	static CurriculumData grade(NewMath_Main main, int idx) {
		for (CurriculumData grade : grades(main)) {
			for (ListData data : grade.getDatalist()) {
				if (data.getIdx() == idx) {
					return grade;
				}
			}
		}
		throw new AssertionError("no row " + idx);
	}

	/** Position in lv_curriculum of the grade entry that holds row idx. */
	static int gradePosition(NewMath_Main main, int idx) {
		return grades(main).indexOf(grade(main, idx));
	}

	static ListData data(NewMath_Main main, int idx) {
		for (ListData data : grade(main, idx).getDatalist()) {
			if (data.getIdx() == idx) {
				return data;
			}
		}
		throw new AssertionError();
	}

	/** Shows the list, picks the grade of row idx and clicks the row, as the user does. */
	static void open(NewMath_Main main, int idx) {
		main.onClickShowList(null);
		row(list(main, R.id.lv_curriculum), gradePosition(main, idx)).performClick();
		row(list(main, R.id.lv_list), grade(main, idx).getDatalist().indexOf(data(main, idx))).performClick();
		idleFor(300);
	}

	static ListView list(NewMath_Main main, int id) {
		return (ListView) main.findViewById(id);
	}

	/** The formula page on screen in fl_frag, or null. */
	static Fragment_Image3 page(NewMath_Main main) {
		return (Fragment_Image3) main.getSupportFragmentManager().findFragmentById(R.id.fl_frag);
	}

	static void click(View view) {
		view.performClick();
		idleFor(300);
	}

	static AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("a dialog shows", dialog);
		return dialog;
	}

	static void answer(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idleFor(300);
	}

	/** The menu button that carries text, as the user finds it. */
	static View button(NewMath_Main main, int text) {
		ArrayList<View> found = new ArrayList<View>();
		main.getWindow().getDecorView().findViewsWithText(found, main.getString(text), View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, found.size());
		return found.get(0);
	}

	static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idleFor(300);
	}
}
