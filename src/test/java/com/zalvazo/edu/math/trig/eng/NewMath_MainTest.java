/*
 * Drives NewMath_Main through the Screens helpers as a user would, on the database shipped in
 * assets, and asserts on the state left behind. That state covers which CurriculumData and
 * ListData carry b_select, what lv_curriculum and lv_list show, which Fragment_Image3 sits in
 * fl_frag, tv_last, and the LAST preference. The helpers at the top only read that state. The
 * Screens calls that click or press back idle the looper afterwards, so each assertion sees the
 * work those actions posted.
 */
package com.zalvazo.edu.math.trig.eng;

import static com.zalvazo.edu.math.trig.eng.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvazo.edu.math.trig.eng.data.CurriculumData;
import com.zalvazo.edu.math.trig.eng.data.ListData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** J2-J12 and J14: the main screen, its lists and the formula page, on the shipped database. */
@RunWith(RobolectricTestRunner.class)
public class NewMath_MainTest {

	/**
	 * Header entries are included through grades(), so a selected header would count too; the
	 * tests expect exactly one selected entry after any pick.
	 */
	static List<CurriculumData> selectedGrades(NewMath_Main main) {
		List<CurriculumData> selected = new ArrayList<CurriculumData>();
		for (CurriculumData grade : grades(main)) {
			if (grade.isB_select()) {
				selected.add(grade);
			}
		}
		return selected;
	}

	/**
	 * Collects the row idx values of every selected row across all grade entries, in list order;
	 * after opening a formula, just one is expected.
	 */
	static List<Integer> selectedRows(NewMath_Main main) {
		List<Integer> selected = new ArrayList<Integer>();
		for (CurriculumData grade : grades(main)) {
			for (ListData data : grade.getDatalist()) {
				if (data.isB_select()) {
					selected.add(data.getIdx());
				}
			}
		}
		return selected;
	}

	/** The row idx saved as "LAST", -1 when none is. */
	static int lastSaved(NewMath_Main main) {
		// Reads the preference file named after the package, the one the activity saves the last
		// opened row to.
		return main.getSharedPreferences(main.getPackageName(), Context.MODE_PRIVATE).getInt("LAST", -1);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static String pageTitle(NewMath_Main main) {
		return page(main).tv_title.getText().toString();
	}

	static Intent started(NewMath_Main main) {
		return shadowOf(main).getNextStartedActivity();
	}

	/** The menu button with that text opens url with ACTION_VIEW. */
	static void assertButtonViews(int text, String url) {
		NewMath_Main main = startMain();
		click(button(main, text));
		Intent intent = started(main);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	@Test
	public void mainScreenLoadsTheCurriculum() {
		NewMath_Main main = startMain();
		main.onClickShowList(null);
		ListView curriculum = list(main, R.id.lv_curriculum);
		// There are six entries: two curricula, each a header entry followed by two grade entries,
		// as the headers at positions 0 and 3 show.
		assertEquals(6, curriculum.getAdapter().getCount());
		View header = row(curriculum, 0);
		assertEquals(View.VISIBLE, header.findViewById(R.id.LL_List_Subtitle).getVisibility());
		assertEquals("중학교 과정", text(header, R.id.TV_Formula_Subtitle));
		assertEquals("3학년 1학기", text(row(curriculum, 1), R.id.TV_Formula_Name));
		assertEquals("고등학교 과정", text(row(curriculum, 3), R.id.TV_Formula_Subtitle));
		// Nothing saved: the last grade of the last curriculum is the selected one.
		assertTrue(row(curriculum, 5).findViewById(R.id.TV_Formula_Name).isSelected());
		assertEquals(1, selectedGrades(main).size());
		ListView rows = list(main, R.id.lv_list);
		// These are the rows of the selected grade, beginning with a title row, a subtitle row and
		// then a formula.
		assertEquals(5, rows.getAdapter().getCount());
		assertEquals("삼각함수의 활용", text(row(rows, 0), R.id.TV_Title_Name));
		assertEquals("사인법칙과 코사인법칙", text(row(rows, 1), R.id.TV_Formula_Subtitle));
		assertEquals("사인법칙", text(row(rows, 2), R.id.TV_Formula_Name));
		// tv_last stays empty while no row has been saved.
		assertEquals("", main.tv_last.getText().toString());
	}

	@Test
	public void pickingAGradeShowsItsRowsAndAHeaderDoesNothing() {
		NewMath_Main main = startMain();
		main.onClickShowList(null);
		ListView curriculum = list(main, R.id.lv_curriculum);
		ListView rows = list(main, R.id.lv_list);
		// Position 4 lies past the first curriculum's three entries: 2학년 1학기 of the second.
		row(curriculum, 4).performClick();
		assertEquals(1, selectedGrades(main).size());
		assertSame(grade(main, 303), selectedGrades(main).get(0));
		assertTrue(row(curriculum, 4).findViewById(R.id.TV_Formula_Name).isSelected());
		TextView unselected = (TextView) row(curriculum, 5).findViewById(R.id.TV_Formula_Name);
		assertFalse(unselected.isSelected());
		// Selection also changes the text color, so selected and unselected entries differ
		// visibly, not only in isSelected.
		assertNotEquals(unselected.getCurrentTextColor(),
				((TextView) row(curriculum, 4).findViewById(R.id.TV_Formula_Name)).getCurrentTextColor());
		assertEquals(6, rows.getAdapter().getCount());
		assertEquals("삼각함수", text(row(rows, 0), R.id.TV_Title_Name));

		// The adapter is kept by identity: clicking the header at position 3 must neither replace
		// it nor move the selection.
		Object shown = rows.getAdapter();
		row(curriculum, 3).performClick();
		assertSame(shown, rows.getAdapter());
		assertSame(grade(main, 303), selectedGrades(main).get(0));
	}

	@Test
	public void clickingAFormulaOpensItsImagePage() {
		ActivityController<NewMath_Main> controller = Robolectric.buildActivity(NewMath_Main.class).setup();
		NewMath_Main main = controller.get();
		open(main, 403);
		assertEquals(1, selectedRows(main).size());
		assertEquals(403, (int) selectedRows(main).get(0));
		assertEquals("사인법칙", pageTitle(main));
		View pageView = page(main).getView();
		assertEquals(2, page(main).ll_scroll.getChildCount());
		for (int i = 0; i < 2; i++) {
			ResizeImageView image = (ResizeImageView) page(main).ll_scroll.getChildAt(i);
			assertEquals(View.VISIBLE, image.getVisibility());
			assertEquals(pageView.getWidth(), image.getLayoutParams().width);
		}
		// f403_1.png is 240x120, f403_2.png 200x80: both fitted to the width, in query order.
		assertEquals(pageView.getWidth() / 2, page(main).ll_scroll.getChildAt(0).getLayoutParams().height);
		// Heights follow each image's aspect ratio: 120/240 halves the width and 80/200 gives two
		// fifths, so a 480 px page gives 240 and 192.
		assertEquals(pageView.getWidth() * 2 / 5, page(main).ll_scroll.getChildAt(1).getLayoutParams().height);
		// Opening a formula saves its idx, shows its title in tv_last and hides the list overlay.
		assertEquals(403, lastSaved(main));
		assertEquals("사인법칙", main.tv_last.getText().toString());
		assertEquals(View.GONE, main.ll_list.getVisibility());

		// Rotated: the page is rebuilt through its empty constructor and still shows its formula.
		main = controller.recreate().get();
		idleFor(100);
		assertEquals("사인법칙", pageTitle(main));
		// Recreation rebuilds both image views as well as the title.
		assertEquals(2, page(main).ll_scroll.getChildCount());
	}

	@Test
	public void titleAndSubtitleRowsOpenNothing() {
		NewMath_Main main = startMain();
		main.onClickShowList(null);
		ListView rows = list(main, R.id.lv_list);
		row(rows, 0).performClick();
		row(rows, 1).performClick();
		// Rows 0 and 1 are the title and subtitle; the 300 ms idle gives any posted open time to
		// run before checking that no page exists and nothing is selected.
		idleFor(300);
		assertNull(page(main));
		assertTrue(selectedRows(main).isEmpty());
	}

	@Test
	public void leftOpensThePreviousFormulaOfTheGrade() {
		NewMath_Main main = startMain();
		open(main, 205);
		// The subtitle row between 203 and 205 is passed over.
		click(page(main).btn_left);
		assertEquals("30°, 45°, 60°의 삼각비", pageTitle(main));
		// 203 is the first formula of 3학년 2학기: nothing happens.
		click(page(main).btn_left);
		assertEquals("30°, 45°, 60°의 삼각비", pageTitle(main));
		// The selection stays on 203, the first formula, after the refused move.
		assertEquals(203, (int) selectedRows(main).get(0));
	}

	@Test
	public void rightOpensTheNextFormulaAndAsksBeforeAnotherGrade() {
		NewMath_Main main = startMain();
		open(main, 205);
		click(page(main).btn_right);
		assertEquals("평행사변형의 넓이", pageTitle(main));
		// Moving within a grade raises no confirmation dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// 206 ends 3학년 2학기; the next formula is 303, 2학년 1학기 of the next curriculum.
		click(page(main).btn_right);
		AlertDialog dialog = dialog();
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("3학년 2학기 과정이 완료되었습니다."));
		// The positive answer moves the selection to the next grade entry and replaces lv_list
		// with its rows.
		answer(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("호도법", pageTitle(main));
		assertEquals(1, selectedGrades(main).size());
		assertSame(grade(main, 303), selectedGrades(main).get(0));
		// ListData does not override equals, so this list comparison holds only if lv_list's
		// adapter serves the very objects in the grade's datalist.
		assertEquals(grade(main, 303).getDatalist(), listShown(main));
		assertEquals("호도법", main.tv_last.getText().toString());
	}

	/**
	 * Reads adapter items rather than views, so rows scrolled off screen are included.
	 */
	static List<ListData> listShown(NewMath_Main main) {
		List<ListData> shown = new ArrayList<ListData>();
		ListView rows = list(main, R.id.lv_list);
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			shown.add((ListData) rows.getAdapter().getItem(i));
		}
		return shown;
	}

	@Test
	public void rightAcrossATermCancelledOrAtTheLastFormulaStays() {
		NewMath_Main main = startMain();
		open(main, 105);
		click(page(main).btn_right);
		// Cancelling the cross-grade dialog keeps the page and leaves LAST at 105.
		answer(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("탄젠트의 뜻", pageTitle(main));
		assertEquals(105, lastSaved(main));

		// Clears the recorded dialog so the null check below sees only dialogs raised after it.
		ShadowAlertDialog.reset();
		open(main, 405);
		click(page(main).btn_right);
		// 405 is the last formula of the last grade, so right must raise no dialog and the page
		// stays.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("삼각형의 넓이와 사인", pageTitle(main));
	}

	@Test
	public void listButtonShowsTheListAndCloseHidesIt() {
		NewMath_Main main = startMain();
		open(main, 104);
		// The page's close button reopens the list over the page; btn_list_close hides it again
		// without touching the page.
		click(page(main).btn_close);
		assertEquals(View.VISIBLE, main.ll_list.getVisibility());
		click(main.findViewById(R.id.btn_list_close));
		assertEquals(View.GONE, main.ll_list.getVisibility());
		assertEquals("코사인의 뜻", pageTitle(main));
	}

	@Test
	public void backHidesTheListThenThePageThenAsksToExit() {
		NewMath_Main main = startMain();
		open(main, 104);
		click(page(main).btn_close);
		// The first back only hides the list; the page stays until iv_home removes it.
		back(main);
		assertEquals(View.GONE, main.ll_list.getVisibility());
		assertNotNull(page(main));
		click(page(main).iv_home);
		assertNull(page(main));

		// With no list and no page, back asks to exit with str_exit; the negative answer keeps the
		// activity and the positive one finishes it.
		back(main);
		AlertDialog dialog = dialog();
		assertEquals(main.getString(R.string.str_exit), shadowOf(dialog).getMessage().toString());
		answer(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());
		back(main);
		answer(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void pagesOpenedOneAfterAnotherLeaveWithOneBack() {
		NewMath_Main main = startMain();
		open(main, 303);
		// Moving right twice replaces the page in place, so one back removes it completely and the
		// next back reaches the exit dialog.
		click(page(main).btn_right);
		click(page(main).btn_right);
		assertEquals("sin²θ + cos²θ = 1", pageTitle(main));
		back(main);
		assertNull(page(main));
		back(main);
		assertNotNull(dialog());
	}

	@Test
	public void continueOffersTheSavedFormulaAlsoAfterARestart() {
		NewMath_Main first = startMain();
		// With nothing saved, s1 shows the list directly and raises no dialog.
		click(button(first, R.string.s1));
		assertEquals(View.VISIBLE, first.ll_list.getVisibility());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		open(first, 203);

		// A second activity in the same test reads the saved row back: its title in tv_last, the
		// row and its grade selected, and the grade's rows in lv_list.
		NewMath_Main main = startMain();
		assertEquals("30°, 45°, 60°의 삼각비", main.tv_last.getText().toString());
		assertTrue(data(main, 203).isB_select());
		assertTrue(grade(main, 203).isB_select());
		assertEquals(grade(main, 203).getDatalist(), listShown(main));
		click(button(main, R.string.s1));
		AlertDialog dialog = dialog();
		// str_continue holds the literal placeholder title, which is replaced by the saved
		// formula's title.
		assertEquals(main.getString(R.string.str_continue).replace("title", "30°, 45°, 60°의 삼각비"),
				shadowOf(dialog).getMessage().toString());
		answer(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("30°, 45°, 60°의 삼각비", pageTitle(main));
	}

	@Test
	public void companionAppOpensItsStorePageWhenNotInstalled() {
		// With no launcher activity registered for the companion package, s2 falls back to that
		// package's store page.
		assertButtonViews(R.string.s2, "market://details?id=com.zalvazo.edu.math.high.total");
	}

	@Test
	public void companionAppLaunchesWhenInstalled() {
		NewMath_Main main = startMain();
		ComponentName launcher = new ComponentName("com.zalvazo.edu.math.high.total", "com.zalvazo.edu.math.high.total.Intro");
		ShadowPackageManager packages = shadowOf(main.getPackageManager());
		// Registers a MAIN/LAUNCHER activity for the companion package so the package manager can
		// resolve its launch intent.
		packages.addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(launcher, filter);
		click(button(main, R.string.s2));
		Intent intent = started(main);
		assertEquals(launcher, intent.getComponent());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void shareSendsTheAppsStorePage() {
		NewMath_Main main = startMain();
		click(button(main, R.string.s3));
		Intent chooser = started(main);
		// Share wraps an ACTION_SEND in a chooser; its text must hold the app's own store id.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.zalvazo.edu.math.trig.eng"));
	}

	@Test
	public void rateOpensTheAppsOwnStorePage() {
		assertButtonViews(R.string.s4, "market://details?id=com.zalvazo.edu.math.trig.eng");
	}

	@Test
	public void noticeOpensTheNoticePage() {
		// The notice button opens a fixed web page with ACTION_VIEW.
		assertButtonViews(R.string.s6, "http://blog.example/notice/100001");
	}
}
