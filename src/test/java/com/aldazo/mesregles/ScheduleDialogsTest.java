/*
 * Drives MainActivity's add, confirm, edit and delete dialogs end to end, then checks the rows
 * through CalendarDao and the result on the grid and the list. A long press on a day opens
 * scheduleDialog. Tapping a list row opens confirmDialog, whose buttons lead to the edit form or
 * to deleteDialog; tests reach each dialog through these activity fields. The date and time
 * pickers write into the activity's start and end fields, which the save check reads, so some
 * tests set those fields directly to trigger each refusal. Every test starts from an empty table.
 */
package com.aldazo.mesregles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldazo.mesregles.calendar.CalendarDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ScheduleDialogsTest {

	/**
	 * TWENTY has 20 characters and FIFTY has 50. These are the longest title and summary that
	 * save, and one more character gets the over-length refusal.
	 */
	private static final String TWENTY = "abcdefghijklmnopqrst";
	private static final String FIFTY = TWENTY + TWENTY + "abcdefghij";

	private CalendarDao dao;
	private MainActivity activity;
	private final Calendar now = Calendar.getInstance();
	/** A day that is not today, with the next two days in the same month. */
	private final int day = now.get(Calendar.DAY_OF_MONTH) < 15 ? 20 : 3;
	private ListView list;

	@Before
	public void setUp() {
		dao = CalendarDaoTest.emptyDao();
		activity = MonthScreenTest.start();
		list = (ListView) activity.findViewById(R.id.listview);
	}

	private String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		// Idling lets the dialogs and toasts posted by the click handler appear before the test
		// reads them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void pickDate(Dialog dialog, int button, int year, int month, int day) {
		click(dialog, button);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The month is 0-based, as DatePickerDialog expects, so callers pass
		// now.get(Calendar.MONTH) directly.
		picker.updateDate(year, month, day);
		// The positive button fires the picker's set listener, which updates the activity fields
		// and the dialog's date text.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private void pickTime(Dialog dialog, int button, int hour, int minute) {
		click(dialog, button);
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, minute);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** Long-presses a day and returns the add dialog. */
	private Dialog addDialog(int day) {
		MonthScreenTest.cell(activity, now, day).performLongClick();
		return activity.scheduleDialog;
	}

	private void assertRefused(Dialog dialog, int message) {
		click(dialog, R.id.registCompleteBtn);
		// A refusal shows its message as a toast and leaves the dialog open.
		assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
	}

	private void insert(String title, int day, int hour) {
		String date = MonthScreenTest.date(now, day);
		// Each row runs from hour:05 to (hour + 1):00 on one day, with summary "note " plus the
		// title. For example, Gym at 18 runs 18:05–19:00.
		dao.insertSchedule(title, "note " + title, date, hour, 5, date, hour + 1, 0, "", "", "");
	}

	/** Taps a day, then the list row at position, and returns the confirm dialog. */
	private Dialog confirmDialog(int day, int position) {
		MonthScreenTest.cell(activity, now, day).performClick();
		// The row view comes from the adapter, and its position also serves as its id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return activity.confirmDialog;
	}

	@Test
	public void longPressAddsAScheduleOnThatDay() {
		Dialog dialog = addDialog(day);
		int hour = now.get(Calendar.HOUR_OF_DAY);
		assertEquals(MonthScreenTest.date(now, day), text(dialog, R.id.startDate));
		assertEquals(MonthScreenTest.date(now, day), text(dialog, R.id.endDate));
		// Defaults start at the current hour on the hour and end one hour later. At 23 the end is
		// 23:59, so the default span stays within the day.
		assertEquals(String.format("%02d:00", hour), text(dialog, R.id.startTime));
		assertEquals(hour == 23 ? "23:59" : String.format("%02d:00", hour + 1), text(dialog, R.id.endTime));

		click(dialog, R.id.titleEditText);
		((EditText) dialog.findViewById(R.id.titleEditText)).setText("Dentist");
		pickTime(dialog, R.id.startTime, 9, 30);
		// The end time 08:15 is earlier than the start time 09:30 but falls on the next day, so
		// the check compares the whole date and time.
		pickDate(dialog, R.id.endDate, now.get(Calendar.YEAR), now.get(Calendar.MONTH), day + 1);
		pickTime(dialog, R.id.endTime, 8, 15);
		click(dialog, R.id.registCompleteBtn);

		assertEquals(activity.getString(R.string.dialog_regist_complete), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		// The row is found by its end day, since the span covers day + 1.
		String[] ids = dao.queryColumnForDate("_id", MonthScreenTest.date(now, day + 1));
		assertEquals(1, ids.length);
		// The summary was never focused, so it is saved as an empty string and its placeholder is
		// not kept.
		assertArrayEquals(new String[] {""}, dao.queryColumn("summary", ids[0]));
		assertArrayEquals(new String[] {"9"}, dao.queryColumn("start_time_hour", ids[0]));
		assertArrayEquals(new String[] {"15"}, dao.queryColumn("end_time_minute", ids[0]));
		// After saving, the long-pressed day is selected with a schedule, the next day shows a
		// schedule, and the list shows the new row.
		assertEquals(R.drawable.bg_select_on, MonthScreenTest.background(MonthScreenTest.cell(activity, now, day)));
		assertEquals(R.drawable.bg_on, MonthScreenTest.background(MonthScreenTest.cell(activity, now, day + 1)));
		assertEquals("Dentist", MonthScreenTest.rowText(list, 0, R.id.scheduleTitle));

		dialog = addDialog(day + 2);
		click(dialog, R.id.titleEditText);
		EditText title = (EditText) dialog.findViewById(R.id.titleEditText);
		title.setText("Not kept");
		// Only the first focus clears the placeholder; text typed after it stays.
		EditText summary = (EditText) dialog.findViewById(R.id.summaryEditText);
		summary.requestFocus();
		assertEquals("", summary.getText().toString());
		summary.setText("Bring card");
		title.requestFocus();
		summary.requestFocus();
		assertEquals("Bring card", summary.getText().toString());
		click(dialog, R.id.registCancelBtn);
		assertFalse(dialog.isShowing());
		// Cancel closes the dialog without writing anything.
		assertEquals(0, dao.queryColumnForDate("_id", MonthScreenTest.date(now, day + 2)).length);
	}

	@Test
	public void saveChecksRefuseBadInputAndKeepTheDialogOpen() {
		Dialog dialog = addDialog(day);
		EditText title = (EditText) dialog.findViewById(R.id.titleEditText);
		EditText summary = (EditText) dialog.findViewById(R.id.summaryEditText);
		// Fixed times make the checks independent of the clock: 09:00 to 10:00 is a valid span.
		activity.startHour = 9;
		activity.endHour = 10;
		activity.endMinute = 0;

		// The checks run in order: empty title, title over 20, summary over 50, then a time check.
		// Each step repairs the fault just refused so that the next check is reached. The
		// placeholder, before and after the first click, counts as an empty title.
		assertRefused(dialog, R.string.dialog_err_title_null);
		click(dialog, R.id.titleEditText);
		assertRefused(dialog, R.string.dialog_err_title_null);
		title.setText(TWENTY + "u");
		assertRefused(dialog, R.string.dialog_err_title_over);
		title.setText(TWENTY);
		// Focusing the summary first clears its placeholder before the text is set.
		summary.requestFocus();
		summary.setText(FIFTY + "x");
		assertRefused(dialog, R.string.dialog_err_summary_over);
		summary.setText(FIFTY);

		// Four time refusals follow: an earlier end year, a later start month, an end day before
		// the start day, and finally an end of 09:00 equal to the start.
		activity.endYear--;
		assertRefused(dialog, R.string.dialog_err_time);
		activity.endYear++;
		activity.startMonth++;
		assertRefused(dialog, R.string.dialog_err_time);
		activity.startMonth--;
		activity.endDay = day - 1;
		assertRefused(dialog, R.string.dialog_err_time);
		activity.endDay = day;
		activity.endHour = 9;
		assertRefused(dialog, R.string.dialog_err_time);
		// None of the refused attempts wrote a row.
		assertEquals(0, dao.queryColumnForDate("_id", MonthScreenTest.date(now, day)).length);

		// 09:00 to 09:01 saves, so the end only has to be strictly after the start.
		activity.endMinute = 1;
		click(dialog, R.id.registCompleteBtn);
		assertFalse(dialog.isShowing());
		String[] ids = dao.queryColumnForDate("_id", MonthScreenTest.date(now, day));
		assertArrayEquals(new String[] {TWENTY}, dao.queryColumn("title", ids[0]));
		assertArrayEquals(new String[] {FIFTY}, dao.queryColumn("summary", ids[0]));
	}

	@Test
	public void tappingARowShowsItsDetails() {
		insert("Gym", day, 18);
		insert("Breakfast", day, 7);

		// Rows sort by start time, so Breakfast (07:05) is row 0 and Gym (18:05), though inserted
		// first, is row 1.
		Dialog dialog = confirmDialog(day, 1);

		assertEquals("Gym", text(dialog, R.id.confirmTitle));
		assertEquals("note Gym", text(dialog, R.id.confirmSummary));
		// The date text ends with a space, and the time is shown in its own view.
		assertEquals(MonthScreenTest.date(now, day) + " ", text(dialog, R.id.confirmStartDate));
		assertEquals("18:05", text(dialog, R.id.confirmStartTime));
		assertEquals(MonthScreenTest.date(now, day) + " ", text(dialog, R.id.confirmEndDate));
		assertEquals("19:00", text(dialog, R.id.confirmEndTime));
		click(dialog, R.id.dialogClose);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void editUpdatesTheSameRow() {
		insert("Breakfast", day, 7);
		insert("Gym", day, 18);
		// The date query uses the same start-time order, so element 1 is Gym's id.
		String id = dao.queryColumnForDate("_id", MonthScreenTest.date(now, day))[1];

		Dialog confirm = confirmDialog(day, 1);
		click(confirm, R.id.scheduleEdit);
		// Edit closes the confirm dialog and fills scheduleDialog from the saved row.
		assertFalse(confirm.isShowing());
		Dialog dialog = activity.scheduleDialog;
		assertEquals("Gym", text(dialog, R.id.titleEditText));
		assertEquals("note Gym", text(dialog, R.id.summaryEditText));
		assertEquals("18:05", text(dialog, R.id.startTime));
		assertEquals("19:00", text(dialog, R.id.endTime));

		((EditText) dialog.findViewById(R.id.titleEditText)).setText("Swim");
		pickDate(dialog, R.id.startDate, now.get(Calendar.YEAR), now.get(Calendar.MONTH), day + 2);
		pickDate(dialog, R.id.endDate, now.get(Calendar.YEAR), now.get(Calendar.MONTH), day + 2);
		pickTime(dialog, R.id.startTime, 6, 0);
		pickTime(dialog, R.id.endTime, 6, 45);
		click(dialog, R.id.registCompleteBtn);

		assertEquals(activity.getString(R.string.dialog_edit_complete), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		assertArrayEquals(new String[] {"Swim"}, dao.queryColumn("title", id));
		assertArrayEquals(new String[] {MonthScreenTest.date(now, day + 2)}, dao.queryColumn("start_date", id));
		assertArrayEquals(new String[] {"45"}, dao.queryColumn("end_time_minute", id));
		// The same id now holds Swim, and Breakfast is the only row left on the original day, so
		// the edit updated the row in place.
		assertArrayEquals(new String[] {"Breakfast"}, dao.queryColumnForDate("title", MonthScreenTest.date(now, day)));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Swim", MonthScreenTest.rowText(list, 0, R.id.scheduleTitle));
		// After the edit, the new start day is selected and the list shows the edited row.
		assertEquals(R.drawable.bg_select_on, MonthScreenTest.background(MonthScreenTest.cell(activity, now, day + 2)));
	}

	@Test
	public void editChecksRefuseBadInput() {
		insert("Gym", day, 18);
		click(confirmDialog(day, 0), R.id.scheduleEdit);
		Dialog dialog = activity.scheduleDialog;
		EditText title = (EditText) dialog.findViewById(R.id.titleEditText);
		EditText summary = (EditText) dialog.findViewById(R.id.summaryEditText);

		// The edit form refuses input in the same order as the add form. Its fields start from the
		// saved row, so each step changes only one thing.
		title.setText("");
		assertRefused(dialog, R.string.dialog_err_title_null);
		title.setText(TWENTY + "u");
		assertRefused(dialog, R.string.dialog_err_title_over);
		title.setText("Gym");
		summary.setText(FIFTY + "x");
		assertRefused(dialog, R.string.dialog_err_summary_over);
		summary.setText("");
		// The time faults tried are a later start year, an earlier end month, a later start day,
		// and an end of 18:00 before the 18:05 start.
		activity.startYear++;
		assertRefused(dialog, R.string.dialog_err_time);
		activity.startYear--;
		activity.endMonth--;
		assertRefused(dialog, R.string.dialog_err_time);
		activity.endMonth++;
		activity.startDay++;
		assertRefused(dialog, R.string.dialog_err_time);
		activity.startDay--;
		activity.endHour = 18;
		assertRefused(dialog, R.string.dialog_err_time);
		// The end hour is still 19, so no refused edit reached the database.
		assertArrayEquals(new String[] {"19"}, dao.queryColumnForDate("end_time_hour", MonthScreenTest.date(now, day)));
	}

	@Test
	public void deleteAsksThenRemovesTheRow() {
		insert("Gym", day, 18);
		Dialog confirm = confirmDialog(day, 0);

		click(confirm, R.id.scheduleDelete);
		Dialog prompt = activity.deleteDialog;
		// The negative button closes only the prompt. The confirm dialog stays open and the row is
		// kept.
		click(prompt, R.id.delete_negative);
		assertFalse(prompt.isShowing());
		assertTrue(confirm.isShowing());
		assertEquals(1, dao.queryColumnForDate("_id", MonthScreenTest.date(now, day)).length);

		click(confirm, R.id.scheduleDelete);
		prompt = activity.deleteDialog;
		click(prompt, R.id.delete_positive);
		assertEquals(activity.getString(R.string.dialog_delete_complete), ShadowToast.getTextOfLatestToast());
		assertFalse(prompt.isShowing());
		assertFalse(confirm.isShowing());
		assertEquals(0, dao.queryColumnForDate("_id", MonthScreenTest.date(now, day)).length);
		assertEquals(0, list.getAdapter().getCount());
		// With its only row gone, the day's background returns to bg_off.
		assertEquals(R.drawable.bg_off, MonthScreenTest.background(MonthScreenTest.cell(activity, now, day)));
	}
}
