package com.zalvazo.edu.math.trig.eng.data;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * One entry of a curriculum: its header entry (grade -1, term -1) or a grade and term, with the
 * rows of that grade.
 */
public class CurriculumData {
	String curriculum;
	int grade;
	int term;
	boolean b_select = false;
	ArrayList<ListData> datalist = new ArrayList<ListData>();

	public CurriculumData(Cursor cursor) {
		curriculum = cursor.getString(cursor.getColumnIndexOrThrow("curriculum"));
		grade = cursor.getInt(cursor.getColumnIndexOrThrow("grade"));
		term = cursor.getInt(cursor.getColumnIndexOrThrow("term"));
	}

	/** The entries of one curriculum; the curriculum goes in as the selection argument. */
	public static String getQuery(String curriculum) {
		return "SELECT idx, curriculum, grade, term FROM curriculum WHERE curriculum = ? ORDER BY idx";
	}

	public String getCurriculum() {
		return curriculum;
	}

	public int getGrade() {
		return grade;
	}

	public int getTerm() {
		return term;
	}

	public boolean isB_select() {
		return b_select;
	}

	public void setB_select(boolean b_select) {
		this.b_select = b_select;
	}

	public ArrayList<ListData> getDatalist() {
		return datalist;
	}

	public void setDatalist(ArrayList<ListData> datalist) {
		this.datalist = datalist;
	}
}
