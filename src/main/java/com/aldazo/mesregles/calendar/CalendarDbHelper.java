/*
 * Keeps one process-wide SQLiteOpenHelper for OrdinaryCalendar.db. It creates the schedule table
 * the first time the file is opened, and it counts each successful writable open in openCount.
 */
package com.aldazo.mesregles.calendar;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CalendarDbHelper extends SQLiteOpenHelper {

	private static CalendarDbHelper instance = null;
	private static final String DATABASE_NAME = "OrdinaryCalendar.db";
	private static final int DATABASE_VERSION = 1;
	private int openCount = 0;

	public static synchronized CalendarDbHelper getInstance(Context context) {
		// The helper is built from the application context, so the singleton keeps no Activity
		// alive. synchronized stops two threads from creating two helpers.
		if (instance == null) {
			instance = new CalendarDbHelper(context.getApplicationContext());
		}

		return instance;
	}

	public CalendarDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		SQLiteDatabase db = null;

		db = super.getWritableDatabase();
		if (null != db) {
			openCount++;
		}

		return db;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS lets this run without error when the table already exists. AUTOINCREMENT
		// on _id never reuses the ids of deleted rows.
		final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS OrdinaryCalendarTable ( _id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT, " +
			"summary TEXT, start_date TEXT, start_time_hour INTEGER, start_time_minute INTEGER, end_date TEXT, end_time_hour INTEGER, " +
			"end_time_minute INTEGER, all_day TEXT, repeat_type TEXT, calendar_sync TEXT " + " )";

		db.execSQL(CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
