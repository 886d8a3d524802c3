package com.zalvazo.edu.math.trig.eng.data;

import android.database.Cursor;

import java.io.Serializable;

/**
 * One row of a grade's list: type "title", "subtitle" or "formula". A formula's images are the
 * image rows with its img_idx.
 */
public class ListData implements Serializable {
	int idx;
	int grade;
	int term;
	String type;
	String title;
	int img_idx;
	boolean b_select = false;

	public ListData(Cursor cursor) {
		idx = cursor.getInt(cursor.getColumnIndexOrThrow("idx"));
		grade = cursor.getInt(cursor.getColumnIndexOrThrow("grade"));
		term = cursor.getInt(cursor.getColumnIndexOrThrow("term"));
		type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
		title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
		img_idx = cursor.getInt(cursor.getColumnIndexOrThrow("img_idx"));
	}

	/** The rows of one grade entry; its curriculum, grade and term go in as selection arguments. */
	public static String getQuery(CurriculumData data) {
		return "SELECT idx, curriculum, grade, term, type, title, img_idx FROM list"
				+ " WHERE curriculum = ? AND grade = ? AND term = ? ORDER BY idx";
	}

	/** The images of one formula; img_idx goes in as the selection argument. Column 2 is the asset name. */
	public static String getImgQuery(int img_idx) {
		return "SELECT idx, img_idx, file FROM image WHERE img_idx = ? ORDER BY idx";
	}

	public int getIdx() {
		return idx;
	}

	public int getGrade() {
		return grade;
	}

	public int getTerm() {
		return term;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public int getImg_idx() {
		return img_idx;
	}

	public boolean isB_select() {
		return b_select;
	}

	public void setB_select(boolean b_select) {
		this.b_select = b_select;
	}
}
