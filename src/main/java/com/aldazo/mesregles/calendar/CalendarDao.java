/*
 * Reads and writes rows of the OrdinaryCalendarTable schedule table through one writable database
 * opened in the constructor from the shared CalendarDbHelper. Insert, update and delete each act
 * on rows keyed by _id. The two query methods return one column's values as strings, ordered by
 * start hour and then start minute.
 */
package com.aldazo.mesregles.calendar;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class CalendarDao {

	private CalendarDbHelper dbHelper = null;
	private SQLiteDatabase database = null;

	public CalendarDao(Context context) {
		dbHelper = CalendarDbHelper.getInstance(context);
		if (dbHelper != null) {
			database = dbHelper.getWritableDatabase();
		}
		else {
			database = null;
		}
	}

	public void deleteSchedule(int index) {

		// Deletes the row whose _id equals index; an id with no row deletes nothing and raises no
		// error.
		database.delete("OrdinaryCalendarTable", "_id=?", new String[] { Integer.toString(index) } );
	}

	public void updateSchedule(int index, String title, String summary, String startDay, int startHour, int startMinute, String endDay, int endHour, int endMinute, String allDay, String repeatType, String calendarSync) {

		ContentValues values = new ContentValues();

		values.put("title", title);
		values.put("summary", summary);
		values.put("start_date", startDay);
		values.put("start_time_hour", startHour);
		values.put("start_time_minute", startMinute);
		values.put("end_date", endDay);
		values.put("end_time_hour", endHour);
		values.put("end_time_minute", endMinute);
		values.put("all_day", "false");
		values.put("repeat_type", "single");
		values.put("calendar_sync", "false");

		database.update("OrdinaryCalendarTable", values, "_id=?", new String[] { Integer.toString(index) });
	}

	public void insertSchedule(String title, String summary, String startDay, int startHour, int startMinute, String endDay, int endHour, int endMinute, String allDay, String repeatType, String calendarSync) {

		ContentValues values = new ContentValues();

		values.put("title", title);
		values.put("summary", summary);
		values.put("start_date", startDay);
		values.put("start_time_hour", startHour);
		values.put("start_time_minute", startMinute);
		values.put("end_date", endDay);
		values.put("end_time_hour", endHour);
		values.put("end_time_minute", endMinute);
		values.put("all_day", "false");
		values.put("repeat_type", "single");
		values.put("calendar_sync", "false");

		// _id is left unset, so SQLite assigns the next AUTOINCREMENT key.
		database.insert("OrdinaryCalendarTable", null, values);
	}

	/**
	 * Because _id is the primary key, the array holds at most one value; a missing id gives an
	 * empty array, and no open database gives null.
	 */
	public String[] queryColumn(String column, String index) {
		
		String[] output = null;
		String selection = "_id = ?";
		String[] selectionArgs = {index};
		String sortOrder = "start_time_hour ASC, start_time_minute ASC";

		if (database != null) {
			// _id comes first in the projection, so the requested column is read from cursor index
			// 1.
			Cursor cursor = database.query("OrdinaryCalendarTable", new String[] { "_id", column }, selection, selectionArgs, null, null, sortOrder);
			int count = cursor.getCount();
			// On an empty cursor moveToFirst fails, but the loop never runs because count is 0.
			cursor.moveToFirst();
			output = new String[count];

			for (int j = 0; j < count; j++) {
				output[j] = cursor.getString(1);
				cursor.moveToNext();
			}

			cursor.close();
		}

		return output;
	}

	public String[] queryColumnForDate(String column, String date) {
		
		String[] output = null;
		// Dates are compared as TEXT, so a row matches when date sorts between start_date and
		// end_date, inclusive, character by character; this follows calendar order only when all
		// date strings share one fixed-width layout.
		String selection = "start_date <= ? and end_date >= ?";
		String[] selectionArgs = {date, date};
		String sortOrder = "start_time_hour ASC, start_time_minute ASC";

		if (database != null) {
			Cursor cursor = database.query("OrdinaryCalendarTable", new String[] { "_id", column }, selection, selectionArgs, null, null, sortOrder);
			int count = cursor.getCount();
			cursor.moveToFirst();
			output = new String[count];

			for (int j = 0; j < count; j++) {
				output[j] = cursor.getString(1);
				cursor.moveToNext();
			}

			cursor.close();
		}

		return output;
	}

}
