package com.zalvazo.edu.math.trig.eng.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The curriculum database that ships in assets, copied into the app's database folder on first
 * use and opened from there. One instance for the application.
 */
public class DataBaseHelper2 {
	private static DataBaseHelper2 instance;

	Context context;
	String name;
	SQLiteDatabase database;

	private DataBaseHelper2(Context context, String name) {
		this.context = context;
		this.name = name;
	}

	public static synchronized DataBaseHelper2 getInstance(Context context, String name) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app || !instance.name.equals(name)) {
			instance = new DataBaseHelper2(app, name);
		}
		return instance;
	}

	public synchronized SQLiteDatabase getDatabase() {
		if (database == null || !database.isOpen()) {
			File file = context.getDatabasePath(name);
			if (!file.exists()) {
				copyDatabase(file);
			}
			database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		}
		return database;
	}

	// The .db asset is stored compressed, so it is read through open(), not openFd().
	private void copyDatabase(File file) {
		file.getParentFile().mkdirs();
		try {
			InputStream in = context.getAssets().open(name);
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
			out.close();
			in.close();
		} catch (IOException e) {
			file.delete();
			throw new IllegalStateException("cannot copy " + name + " from assets", e);
		}
	}
}
