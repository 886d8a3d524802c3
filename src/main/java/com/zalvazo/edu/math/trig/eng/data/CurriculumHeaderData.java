package com.zalvazo.edu.math.trig.eng.data;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * One curriculum, with its entries (the header entry and the grade entries) in list order.
 */
public class CurriculumHeaderData {
	String curriculum;
	ArrayList<CurriculumData> greadeList = new ArrayList<CurriculumData>();

	public CurriculumHeaderData(Cursor cursor) {
		curriculum = cursor.getString(cursor.getColumnIndexOrThrow("curriculum"));
	}

	/** Every curriculum once, in the order of its first entry. */
	public static String getQuery() {
		return "SELECT curriculum FROM curriculum GROUP BY curriculum ORDER BY MIN(idx)";
	}

	public String getCurriculum() {
		return curriculum;
	}

	public ArrayList<CurriculumData> getGreadeList() {
		return greadeList;
	}
}
