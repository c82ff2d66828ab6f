/*
 * Checks CalendarDao against a real SQLite database under Robolectric. setUp empties the table
 * through the shared helper, then inserts six schedules whose spans overlap around the first days
 * of one month. The tests read rows back in two ways: queryColumnForDate returns one column for
 * every row whose span covers a date, and queryColumn returns one column of the row with a given
 * _id. updateSchedule and deleteSchedule take that _id, so the second test first fetches ids with
 * date queries.
 */
package com.aldazo.mesregles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.aldazo.mesregles.calendar.CalendarDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarDaoTest {

	private CalendarDao dao;

	/** The helper is a process-wide singleton, so rows outlive a test: start from an empty table. */
	static CalendarDao emptyDao() {
		// A null where clause deletes every row, so each test starts from only the rows it
		// inserts.
		com.aldazo.mesregles.calendar.CalendarDbHelper.getInstance(RuntimeEnvironment.getApplication())
				.getWritableDatabase().delete("OrdinaryCalendarTable", null, null);
		return new CalendarDao(RuntimeEnvironment.getApplication());
	}

	@Before
	public void setUp() {
		dao = emptyDao();
		// Arguments run title, summary, start date, start hour and minute, then end date, end hour
		// and minute. Rows go in out of start order so the order assertions test the query's sort,
		// not insertion order.
		dao.insertSchedule("Trip", "", "2030/05/01", 14, 0, "2030/05/03", 12, 0, "", "", "");
		dao.insertSchedule("Lunch", "", "2030/05/03", 12, 30, "2030/05/03", 13, 30, "", "", "");
		dao.insertSchedule("Train", "", "2030/04/30", 9, 0, "2030/05/01", 8, 0, "", "", "");
		dao.insertSchedule("Run", "", "2030/05/01", 10, 5, "2030/05/01", 11, 0, "", "", "");
		dao.insertSchedule("Coffee", "", "2030/05/01", 10, 0, "2030/05/01", 10, 30, "", "", "");
		dao.insertSchedule("Later", "", "2030/05/04", 8, 0, "2030/05/04", 9, 0, "", "", "");
	}

	@Test
	public void dateQueryTakesEveryRowWhoseSpanHoldsTheDayOrderedByStartTime() {
		// Coffee (10:00) comes before Run (10:05), so minutes break ties within an hour. On 05/03,
		// Lunch (12:30) comes before Trip (14:00) although Trip started two days earlier, so the
		// order uses the start clock time alone.
		assertArrayEquals(new String[] {"Train", "Coffee", "Run", "Trip"}, dao.queryColumnForDate("title", "2030/05/01"));
		assertArrayEquals(new String[] {"Trip"}, dao.queryColumnForDate("title", "2030/05/02"));
		assertArrayEquals(new String[] {"Lunch", "Trip"}, dao.queryColumnForDate("title", "2030/05/03"));
		assertArrayEquals(new String[] {"Train"}, dao.queryColumnForDate("title", "2030/04/30"));
		// A date that no span covers gives an empty array, not null.
		assertEquals(0, dao.queryColumnForDate("title", "2030/04/29").length);
	}

	@Test
	public void updateAndDeleteTouchOnlyTheRowWithThatId() {
		// Only Trip covers 05/02. On 05/03, Lunch sorts first, so element 0 is its id.
		String trip = dao.queryColumnForDate("_id", "2030/05/02")[0];
		String lunch = dao.queryColumnForDate("_id", "2030/05/03")[0];

		// Trip's span moves to 05/02–05/05, so the 05/01 query below no longer lists it.
		dao.updateSchedule(Integer.parseInt(trip), "Holiday", "sea", "2030/05/02", 7, 15, "2030/05/05", 20, 0, "", "", "");
		assertArrayEquals(new String[] {"Holiday"}, dao.queryColumn("title", trip));
		assertArrayEquals(new String[] {"sea"}, dao.queryColumn("summary", trip));
		// Values come back as strings, so the stored hour 7 reads as "7" with no padding.
		assertArrayEquals(new String[] {"7"}, dao.queryColumn("start_time_hour", trip));
		assertArrayEquals(new String[] {"2030/05/05"}, dao.queryColumn("end_date", trip));
		assertArrayEquals(new String[] {"Lunch"}, dao.queryColumn("title", lunch));
		assertArrayEquals(new String[] {"Train", "Coffee", "Run"}, dao.queryColumnForDate("title", "2030/05/01"));

		dao.deleteSchedule(Integer.parseInt(trip));
		// Querying a deleted id gives an empty array.
		assertEquals(0, dao.queryColumn("title", trip).length);
		assertArrayEquals(new String[] {"Lunch"}, dao.queryColumn("title", lunch));
		assertArrayEquals(new String[] {"Lunch"}, dao.queryColumnForDate("title", "2030/05/03"));
	}
}
