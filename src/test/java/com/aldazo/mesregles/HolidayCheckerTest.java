/*
 * Tests HolidayChecker.isHoliday for three kinds of holiday: fixed dates, Mondays chosen by their
 * week, and equinox days that change with the year. isHoliday takes the cell index of the day in a
 * Sunday-first grid as well as the date, so the helper below computes that index the way the month
 * grid lays out days. The Monday and equinox cases use months that start on different weekdays, so
 * the same holiday falls in different grid rows. The last test drives MainActivity to the next
 * January and reads the text colours that the grid paints.
 */
package com.aldazo.mesregles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aldazo.mesregles.calendar.HolidayChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HolidayCheckerTest {

	private final HolidayChecker checker = new HolidayChecker(RuntimeEnvironment.getApplication());

	/** Asks as drawCalendar does: 1-based month and the day's cell index in the Sunday-first grid. */
	private boolean holiday(int year, int month, int day) {
		Calendar first = Calendar.getInstance();
		// Calendar months are 0-based, so the 1-based month is shifted down here.
		first.set(year, month - 1, 1);
		// DAY_OF_WEEK is 1 for Sunday. January 2023 starts on a Sunday, so its day 9 is cell 0 + 8
		// = 8, in the second row (cells 7–13).
		int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
		return checker.isHoliday(RuntimeEnvironment.getApplication(), year, month, day, cell);
	}

	@Test
	public void fixedDatesAreHolidaysAndOtherMonthsHaveNone() {
		// These dates are holidays whatever weekday they fall on, so a single year is enough.
		int[][] holidays = { {1, 1}, {2, 11}, {4, 29}, {5, 3}, {5, 4}, {5, 5}, {11, 3}, {11, 23}, {12, 23} };
		for (int[] d : holidays) {
			assertTrue(d[0] + "/" + d[1], holiday(2026, d[0], d[1]));
		}
		int[][] workdays = { {1, 2}, {2, 12}, {4, 28}, {5, 6}, {6, 15}, {8, 11}, {11, 24}, {12, 24} };
		for (int[] d : workdays) {
			assertFalse(d[0] + "/" + d[1], holiday(2026, d[0], d[1]));
		}
	}

	@Test
	public void mondayHolidaysFollowTheirWeekWhereverTheMonthStarts() {
		// January and October: the second Monday, in the second row (month starting on Sunday or
		// Monday) or in the third.
		assertTrue(holiday(2023, 1, 9));
		assertFalse(holiday(2023, 1, 16));
		// January 2027 starts on a Friday (cell 5), so the 11th is cell 15, in the third row. The
		// 4th, the first Monday, must not count.
		assertTrue(holiday(2027, 1, 11));
		assertFalse(holiday(2027, 1, 4));
		assertTrue(holiday(2026, 10, 12));
		assertFalse(holiday(2026, 10, 5));
		// July and September: the third Monday, in the third row or in the fourth.
		assertTrue(holiday(2024, 7, 15));
		assertFalse(holiday(2024, 7, 22));
		assertTrue(holiday(2026, 7, 20));
		assertFalse(holiday(2026, 7, 13));
		assertTrue(holiday(2026, 9, 21));
		assertFalse(holiday(2026, 9, 14));
	}

	@Test
	public void equinoxesFollowTheTablesForEachYearModuloFour() {
		// March: remainder 0, 1, 2 and 3, each across its ranges.
		assertTrue(holiday(1956, 3, 21));
		assertTrue(holiday(2024, 3, 20));
		assertFalse(holiday(2024, 3, 21));
		assertTrue(holiday(2092, 3, 19));
		assertTrue(holiday(1989, 3, 21));
		assertTrue(holiday(2025, 3, 20));
		assertTrue(holiday(2022, 3, 21));
		assertTrue(holiday(2026, 3, 20));
		assertFalse(holiday(2026, 3, 21));
		assertTrue(holiday(1923, 3, 22));
		assertTrue(holiday(2023, 3, 21));
		assertFalse(holiday(2023, 3, 20));
		assertTrue(holiday(2059, 3, 20));
		assertFalse(holiday(2100, 3, 20));
		// September, including equinoxes that fall on a Monday in the third or fourth row.
		assertTrue(holiday(2008, 9, 23));
		assertTrue(holiday(2024, 9, 22));
		assertFalse(holiday(2024, 9, 23));
		assertTrue(holiday(1917, 9, 24));
		assertTrue(holiday(2025, 9, 23));
		assertTrue(holiday(2045, 9, 22));
		assertTrue(holiday(1946, 9, 24));
		assertTrue(holiday(2074, 9, 23));
		assertTrue(holiday(2078, 9, 22));
		assertTrue(holiday(1979, 9, 24));
		assertTrue(holiday(2027, 9, 23));
		assertTrue(holiday(2019, 9, 23));
		assertTrue(holiday(2036, 9, 22));
	}

	@Test
	public void theGridPaintsHolidaysRed() {
		MainActivity activity = MonthScreenTest.start();
		Calendar month = Calendar.getInstance();
		// The loop clicks at least once and stops at the first January after the current month. If
		// it is January now, it takes twelve clicks. month moves in step so that cell() looks at
		// the month on screen.
		do {
			activity.findViewById(R.id.nextMonth).performClick();
			month.add(Calendar.MONTH, 1);
		} while (month.get(Calendar.MONTH) != Calendar.JANUARY);
		month.set(Calendar.DAY_OF_MONTH, 8);
		// The second Monday falls on the 8th to the 14th. Monday is 2, so (9 - weekday of the 8th)
		// % 7 is the number of days from the 8th to that Monday. If the 8th is a Thursday (5),
		// this gives 8 + 4 = 12. If the 8th is a Monday, it gives 8 + 0.
		int secondMonday = 8 + (9 - month.get(Calendar.DAY_OF_WEEK)) % 7;

		assertEquals(0xffff3300, MonthScreenTest.cell(activity, month, 1).getCurrentTextColor());
		assertEquals(0xffff3300, MonthScreenTest.cell(activity, month, secondMonday).getCurrentTextColor());
		// The day after the second Monday is an ordinary Tuesday, so it keeps the plain weekday
		// colour, opaque black.
		assertEquals(0xff000000, MonthScreenTest.cell(activity, month, secondMonday + 1).getCurrentTextColor());
	}
}
