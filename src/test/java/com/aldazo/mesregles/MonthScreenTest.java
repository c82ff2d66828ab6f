/*
 * Drives MainActivity under Robolectric to check the month screen. The screen has a grid of 42 day
 * buttons laid out Sunday first, filled in from the neighbouring months, with a year-month label
 * above it and a list of the selected day's schedules below. The static helpers here work out a
 * day's button from the weekday of the month's first day, format dates as the dao stores them and
 * send swipes; the other screen tests reuse them. Backgrounds are compared by the drawable
 * resource they were inflated from. Each test first empties the table, so only the rows it inserts
 * mark days.
 */
package com.aldazo.mesregles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.aldazo.mesregles.calendar.CalendarDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MonthScreenTest {

	@Before
	public void emptyTable() {
		CalendarDaoTest.emptyDao();
	}

	static MainActivity start() {
		// setup() takes the activity through its lifecycle to a resumed, visible state before any
		// view is read.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static String date(Calendar c, int day) {
		// Gives the same yyyy/MM/dd form the dao stores, with a 1-based, two-digit month and day.
		return String.format("%d/%02d/%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, day);
	}

	/** Cell of the given day in the month of c, as the grid lays it out (Sunday first). */
	static Button cell(MainActivity activity, Calendar c, int day) {
		Calendar first = (Calendar) c.clone();
		first.set(Calendar.DAY_OF_MONTH, 1);
		// The button name is DAY_OF_WEEK of day 1 plus day - 1. A month starting on Sunday puts
		// day 1 on btn1, so these names run one ahead of the dayButtons index.
		return (Button) activity.findViewById(activity.getResources().getIdentifier(
				"btn" + (first.get(Calendar.DAY_OF_WEEK) + day - 1), "id", activity.getPackageName()));
	}

	static int background(View v) {
		// The shadow reports the drawable resource id the background came from, so tests can
		// compare it with R.drawable values.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	static String label(MainActivity activity) {
		return ((TextView) activity.findViewById(R.id.yearMonth)).getText().toString();
	}

	static void assertMonthShown(MainActivity activity, Calendar month) {
		Calendar first = (Calendar) month.clone();
		first.set(Calendar.DAY_OF_MONTH, 1);
		// firstCell is the 0-based index of day 1 (Sunday is 0), and days is the length of the
		// month.
		int firstCell = first.get(Calendar.DAY_OF_WEEK) - 1;
		int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Cells before day 1 and after the last day must use the colour for days outside the
		// month. Every cell in between shows its day number.
		for (int i = 0; i < 42; i++) {
			Button b = activity.dayButtons[i];
			int day = i - firstCell + 1;
			if (day < 1 || day > days) {
				assertEquals(0xffbbbbbb, b.getCurrentTextColor());
			} else {
				assertEquals(String.valueOf(day), b.getText().toString());
			}
		}
		// The cell just before day 1 must show the last day of the previous month, for example 31
		// after a 31-day month. The cell after the last day must show 1. firstCell + days is at
		// most 6 + 31 = 37, so that index always lies inside the 42 cells.
		if (firstCell > 0) {
			first.add(Calendar.DAY_OF_MONTH, -1);
			assertEquals(String.valueOf(first.get(Calendar.DAY_OF_MONTH)),
					activity.dayButtons[firstCell - 1].getText().toString());
		}
		assertEquals("1", activity.dayButtons[firstCell + days].getText().toString());
	}

	@Test
	public void startShowsThisMonthWithTodayWeekendsAndSchedules() {
		Calendar now = Calendar.getInstance();
		int today = now.get(Calendar.DAY_OF_MONTH);
		// The marked day must differ from today so that its plain schedule background can be told
		// apart from today's.
		int marked = today == 1 ? 2 : 1;
		CalendarDao dao = new CalendarDao(RuntimeEnvironment.getApplication());
		dao.insertSchedule("Dentist", "", date(now, marked), 9, 0, date(now, marked), 10, 0, "", "", "");
		dao.insertSchedule("Lunch", "", date(now, today), 12, 0,
				date(now, today), 13, 0, "", "", "");

		MainActivity activity = start();

		assertEquals(expectedLabel(now), label(activity));
		assertMonthShown(activity, now);
		assertEquals(R.drawable.bg_today_on, background(cell(activity, now, today)));
		// Today is selected at start, so its schedules are listed.
		ListView list = (ListView) activity.findViewById(R.id.listview);
		// Only today's row is listed. Dentist, on another day, is left out.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Lunch", rowText(list, 0, R.id.scheduleTitle));
		assertEquals(R.drawable.bg_on, background(cell(activity, now, marked)));
		// Days 12 to 18 hold no holiday, so that week's Saturday is blue; Sundays are always red.
		Calendar week = (Calendar) now.clone();
		week.set(Calendar.DAY_OF_MONTH, 12);
		int weekday = week.get(Calendar.DAY_OF_WEEK);
		// (8 - weekday of the 12th) % 7 counts the days to that week's Sunday, and 7 - weekday
		// counts them to its Saturday. If the 12th is a Tuesday (3), Sunday is the 17th and
		// Saturday the 16th. If the 12th is a Sunday (1), they are the 12th and the 18th, so both
		// stay within 12 to 18.
		assertEquals(0xffff3300, cell(activity, now, 12 + (8 - weekday) % 7).getCurrentTextColor());
		assertEquals(0xff4477ff, cell(activity, now, 12 + 7 - weekday).getCurrentTextColor());
	}

	static String expectedLabel(Calendar month) {
		// The month button path shows the month with two digits.
		return String.format("%d年%02d月", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
	}

	@Test
	public void monthButtonsStepOneMonthAcrossTheYearEnd() {
		MainActivity activity = start();
		Calendar month = Calendar.getInstance();
		// Twelve steps forward and thirteen back cross a year end in both directions and end one
		// month before the start.
		for (int i = 0; i < 12; i++) {
			activity.findViewById(R.id.nextMonth).performClick();
			month.add(Calendar.MONTH, 1);
			assertEquals(expectedLabel(month), label(activity));
			assertMonthShown(activity, month);
		}
		for (int i = 0; i < 13; i++) {
			activity.findViewById(R.id.prevMonth).performClick();
			month.add(Calendar.MONTH, -1);
			assertEquals(expectedLabel(month), label(activity));
			assertMonthShown(activity, month);
		}
	}

	static void swipe(MainActivity activity, float fromX, float toX) {
		View area = activity.findViewById(R.id.linearLayout);
		View title = activity.findViewById(R.id.yearMonth);
		// Both touches are at the vertical middle of the title, and the up event comes 10 ms after
		// the down event.
		float y = title.getTop() + title.getHeight() / 2f;
		area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, y, 0));
		area.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, y, 0));
	}

	@Test
	public void swipeLeftGoesForwardAndRightGoesBack() {
		MainActivity activity = start();
		View title = activity.findViewById(R.id.yearMonth);
		float left = title.getLeft() + 1;
		float right = title.getLeft() + Math.max(title.getWidth(), 2) - 1;
		Calendar month = Calendar.getInstance();

		swipe(activity, right, left);
		month.add(Calendar.MONTH, 1);
		assertMonthShown(activity, month);
		// After a swipe the expected label has no zero padding on the month, unlike expectedLabel
		// after the month buttons.
		assertEquals(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", label(activity));

		swipe(activity, left, right);
		swipe(activity, left, right);
		month.add(Calendar.MONTH, -2);
		assertMonthShown(activity, month);
		assertEquals(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", label(activity));

		// A down and an up at the same x is not a swipe, so the month stays.
		swipe(activity, left, left);
		assertMonthShown(activity, month);
	}

	static String rowText(ListView list, int position, int id) {
		// Builds a fresh row view from the adapter and reads one TextView from it by id.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void tappingADaySelectsItAndListsItsSchedules() {
		Calendar now = Calendar.getInstance();
		// Uses days 20–23 when today is before the 15th, or days 3–6 otherwise. All of these exist
		// in every month, and none of them is today.
		int first = now.get(Calendar.DAY_OF_MONTH) < 15 ? 20 : 3;
		new CalendarDao(RuntimeEnvironment.getApplication()).insertSchedule("Trip", "", date(now, first), 9, 5,
				date(now, first + 2), 18, 30, "", "", "");
		MainActivity activity = start();
		ListView list = (ListView) activity.findViewById(R.id.listview);

		for (int day = first; day <= first + 2; day++) {
			cell(activity, now, day).performClick();
			// Every day that the span covers, not only its first day, becomes selected with a
			// schedule and lists the same trip.
			assertEquals(R.drawable.bg_select_on, background(cell(activity, now, day)));
			assertEquals(1, list.getAdapter().getCount());
			assertEquals("Trip", rowText(list, 0, R.id.scheduleTitle));
			// The start line shows a zero-padded time followed by " ~". The end line shows the end
			// date and time.
			assertEquals(date(now, first) + " 09:05 ~", rowText(list, 0, R.id.scheduleStart));
			assertEquals(date(now, first + 2) + " 18:30", rowText(list, 0, R.id.scheduleEnd));
		}

		cell(activity, now, first + 3).performClick();
		assertEquals(R.drawable.bg_select_off, background(cell(activity, now, first + 3)));
		// The old selection falls back to the plain schedule background because it still has a
		// schedule. The new empty day shows the selected-empty background and an empty list.
		assertEquals(R.drawable.bg_on, background(cell(activity, now, first + 2)));
		assertEquals(0, list.getAdapter().getCount());
	}
}
