/*
 * Shows one month as a 42-cell grid of day buttons, marks the days that have schedules in
 * CalendarDao, and lists the selected day's schedules below the grid. calendarCursor holds the
 * month on screen. drawCalendar repaints every cell and then calls loadSchedules.
 * selectDateCalendar repaints only the current month's backgrounds, records the tapped day and
 * reloads the list. showEditDialog and addNewSchedule both inflate edit_add into scheduleDialog
 * and keep its widgets and the start and end values in fields that separate listener classes, each
 * given this activity, work with. onCreate must run first, since it binds the cells, creates the
 * DAO and takes the today snapshot.
 */
package com.aldazo.mesregles;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.menue.adlibs.admob.AdMob;
import com.aldazo.mesregles.calendar.CalendarDao;
import com.aldazo.mesregles.calendar.HolidayChecker;
import com.aldazo.mesregles.schedule.ScheduleAdapter;
import com.aldazo.mesregles.schedule.ScheduleItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {

	/*
	 * VARIABLES
	 */

	CalendarDao database;			
	HolidayChecker dateHelper;												
	AdcApplication adcApplication;		

	/**
	 * Start and end of the schedule in the dialog. Both dialogs store months zero-based, as
	 * Calendar and DatePickerDialog use them (March is 2). onCreate sets startMonth one-based, but
	 * only for its month label.
	 */
	int startYear;												
	int startMonth;													
	int startDay;													
	int startHour;
	int startMinute;
	int endYear;													
	int endMonth;													
	int endDay;													
	int endHour;
	int endMinute;
	/**
	 * Parallel per-column arrays, so index k of each matches the same row only while the DAO
	 * returns rows in the same order for every column query. loadSchedules fills them for a date
	 * and showEditDialog for one id, and each overwrites what the other left.
	 */
	String[] scheduleIds;
	String[] scheduleTitles;
	String[] scheduleSummaries;
	String[] scheduleStartDates;
	String[] scheduleStartHours;
	String[] scheduleStartMinutes;
	String[] scheduleEndDates;
	String[] scheduleEndHours;
	String[] scheduleEndMinutes;

	/**
	 * Scratch values for the shown month, recomputed from a clone set to the 1st. firstWeekday is
	 * the DAY_OF_WEEK of the 1st, with Sunday as 1, so it is also the one-based cell of day 1.
	 * dayCounter is advanced after a cell is labelled, so the day just handled is dayCounter - 1.
	 */
	int dayCounter;													
	int firstWeekday;												
	int daysInMonth;												
	/**
	 * The tapped day, with a one-based month (March is 3). A month change sets all three to 0, and
	 * loadSchedules builds its date from them as they are.
	 */
	int selectedYear;	
	int selectedMonth;	
	int selectedDay;	

	/**
	 * Six rows of seven cells. Index i is row i / 7 and column i % 7, and column 0 is Sunday.
	 */
	Button[] dayButtons = new Button[42];
	TextView yearMonthLabel = null;

	TextView titleLabel;
	TextView summaryLabel;
	TextView startDateLabel;
	TextView startTimeLabel;
	TextView endDateLabel;
	TextView endTimeLabel;

	EditText summaryEditText;

	Button startDateButton;
	Button endDateButton;
	Button startTimeButton;
	Button endTimeButton;

	Dialog scheduleDialog;
	Dialog deleteDialog;
	Dialog confirmDialog;

	private Button prevMonthButton = null;
	private Button nextMonthButton = null;

	/**
	 * The day of month of calendarCursor is never used for drawing, because every walk clones it
	 * and sets the day to 1. today is cloned once in onCreate and never refreshed, so the
	 * highlighted day and the default hours keep the creation time.
	 */
	GregorianCalendar calendarCursor = null;
	private Calendar today = null;

	float touchX;
	float releaseX;

	/**
	 * addNewSchedule resets both to false. SummaryFocusListener sets summaryEdited on the first
	 * focus gain, so the summary placeholder is cleared only once.
	 */
	boolean titleEdited = false;
	boolean summaryEdited = false;

	private int scheduleIndex = 0;
	int selectedScheduleId = 0;

	EditText titleEditText;

	private AdMob adMob;

	/**
	 * Because these are final and initialised from the constant Menu.FIRST, they count as
	 * compile-time constants, and onOptionsItemSelected can use them as switch case labels.
	 */
	private final int portalMenuId= Menu.FIRST;
	private final int feedMenuId= Menu.FIRST + 1;

	private final String portalUrl = "http://portal.example/";
	final String feedEmail = "feedback@app.example";





	/*
	 * drawCalendar
	 */
	public void drawCalendar(){

		// Works on a clone so the shown month stays untouched. Setting the day to 1 gives the
		// weekday of the 1st and the month length, 28 to 31.
		Calendar cal = (Calendar) calendarCursor.clone();
		cal.set(Calendar.DAY_OF_MONTH, 1);
		dayCounter = cal.get(Calendar.DAY_OF_MONTH);
		firstWeekday = cal.get(Calendar.DAY_OF_WEEK);
		daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH)+1;

		/* 前月の日付を表示 */
		for(int i=1;i<= firstWeekday;i++){
			// Each pass moves cal to the weekday of cell i. The first pass steps back to the
			// Sunday of the first week, and each later pass steps forward one day. For a 1st that
			// falls on a Wednesday (firstWeekday 4), the moves are -3, +1, +1, +1: cells 0 to 2
			// get the previous month's last Sunday to Tuesday, and cal ends on the 1st, whose year
			// and month the today and holiday checks read later.
			cal.add(Calendar.DAY_OF_MONTH, i-1-cal.get(Calendar.DAY_OF_WEEK) + 1);
			dayButtons[i-1].setText(cal.get(Calendar.DAY_OF_MONTH)+"");
			dayButtons[i-1].setTextColor(0xffbbbbbb);
			dayButtons[i-1].setBackgroundResource(R.drawable.bg_off);
		}

		/* 当月の日付と予定の有無を描画 */
		for(int i=firstWeekday;i<=firstWeekday+daysInMonth-1;i++){	

			/* データが存在するか調べる */
			String date = year+"/"+dateHelper.formatTwoDigits(month)+"/"+dateHelper.formatTwoDigits(dayCounter);
			// A non-empty id array means the day has at least one schedule, which selects the _on
			// background.
			String result[] = database.queryColumnForDate(getString(R.string.db_id),date);

			dayButtons[i-1].setText(String.valueOf(dayCounter));

			// From here on, the day of this cell is dayCounter - 1.
			dayCounter++;

			/* 土日の色 */
			if((i-1) % 7 == 0){
				// Column 0 is Sunday and column 6 is Saturday. The holiday check below may still
				// replace this colour.
				dayButtons[i-1].setTextColor(0xffff3300);
			}else if( (i-1) % 7 == 6){
				dayButtons[i-1].setTextColor(0xff4477ff);
			}else{
				dayButtons[i-1].setTextColor(0xff000000);
			}

			/* 本日 */
			if(cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == today.get(Calendar.MONTH) && dayCounter-1 == today.get(Calendar.DAY_OF_MONTH) ){

				// Today's cell uses its own background pair, again chosen by whether the day has
				// schedules.
				if(result.length != 0){
					dayButtons[i-1].setBackgroundResource(R.drawable.bg_today_on);
				}else{
					dayButtons[i-1].setBackgroundResource(R.drawable.bg_today_off);
				}

				/* 本日以外 */
			}else{
				if(result.length != 0){
					dayButtons[i-1].setBackgroundResource(R.drawable.bg_on);
				}else{
					dayButtons[i-1].setBackgroundResource(R.drawable.bg_off);
				}
			}

			/* 祝日判定·描画 */
			if(dateHelper.isHoliday(this,cal.get(Calendar.YEAR),cal.get(Calendar.MONTH)+1 , dayCounter - 1 , i-1)){
				// A holiday gets the Sunday red, whatever its weekday colour. The check receives
				// the shown year, the one-based month, the day and the cell index.
				dayButtons[i-1].setTextColor(0xffff3300);
			}
		}

		// The cells left after the last day get next month's days, numbered from 1. A 31-day month
		// whose 1st is a Saturday ends at index 36 and leaves 5 cells; the largest possible last
		// cell is 7 + 31 - 1 = 37, so the month always fits in 42.
		int counter = 1;
		/* 翌月の日付を表示 */
		for(int i=firstWeekday+daysInMonth;i<=dayButtons.length;i++){
			dayButtons[i-1].setBackgroundResource(R.drawable.bg_off);
			dayButtons[i-1].setText(counter+"");
			dayButtons[i-1].setTextColor(0xffbbbbbb);
			counter++;
		}

		// Refreshes the list below the grid for selectedYear, selectedMonth and selectedDay.
		loadSchedules();

	}


	/*
	 * showEditDialog
	 */
	public void showEditDialog(String scheduleId){

		// 選択したIDを保持
		selectedScheduleId = Integer.valueOf(scheduleId);

		// Fills the shared edit_add dialog from the row whose id is scheduleId. scheduleId must parse
		// as an int and match a row, because element 0 of every column is read.
		String[] columns = {
				getString(R.string.db_title),
				getString(R.string.db_summary),
				getString(R.string.db_start_date),
				getString(R.string.db_start_time_hour),
				getString(R.string.db_start_time_minute),
				getString(R.string.db_end_date),
				getString(R.string.db_end_time_hour),
				getString(R.string.db_end_time_minute)};

		// These calls replace the arrays loadSchedules filled, so until the next list load they
		// hold this single row.
		scheduleTitles = database.queryColumn(columns[0], scheduleId);
		scheduleSummaries = database.queryColumn(columns[1], scheduleId);		
		scheduleStartDates = database.queryColumn(columns[2], scheduleId);
		scheduleStartHours = database.queryColumn(columns[3], scheduleId);
		scheduleStartMinutes = database.queryColumn(columns[4], scheduleId);
		scheduleEndDates = database.queryColumn(columns[5], scheduleId);
		scheduleEndHours = database.queryColumn(columns[6], scheduleId);
		scheduleEndMinutes = database.queryColumn(columns[7], scheduleId);

		Calendar cal = (Calendar) calendarCursor.clone();
		cal.set(Calendar.DAY_OF_MONTH, 1);
		dayCounter = cal.get(Calendar.DAY_OF_MONTH);
		firstWeekday = cal.get(Calendar.DAY_OF_WEEK);
		daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

		// Each call creates a new Dialog and layout and points the widget fields at this
		// instance's views, replacing any earlier dialog's.
		scheduleDialog = new Dialog(this, R.style.Theme_EditAddDialog);
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.edit_add, null);
		scheduleDialog.setContentView(layout);
		Button ok = (Button) scheduleDialog.findViewById(R.id.registCompleteBtn);
		Button cancel = (Button) scheduleDialog.findViewById(R.id.registCancelBtn);

		titleEditText = (EditText) scheduleDialog.findViewById(R.id.titleEditText);
		titleEditText.setTextColor(0xff808080);

		summaryEditText = (EditText) scheduleDialog.findViewById(R.id.summaryEditText);
		summaryEditText.setTextColor(0xff808080);


		startDateButton = (Button) scheduleDialog.findViewById(R.id.startDate);
		endDateButton = (Button) scheduleDialog.findViewById(R.id.endDate);
		startTimeButton = (Button) scheduleDialog.findViewById(R.id.startTime);
		endTimeButton = (Button) scheduleDialog.findViewById(R.id.endTime);

		// Stored dates split on "/" into year, month and day, and the month is made zero-based. A
		// month part of 03 gives startMonth 2.
		String[] dateStart = scheduleStartDates[0].split("/");
		String[] dateEnd = scheduleEndDates[0].split("/");

		startYear = Integer.valueOf(dateStart[0]);
		endYear = Integer.valueOf(dateEnd[0]);

		startMonth = Integer.valueOf(dateStart[1]) -1;
		endMonth = Integer.valueOf(dateEnd[1]) -1;
		startDay = Integer.valueOf(dateStart[2]);
		endDay = Integer.valueOf(dateEnd[2]);

		titleEditText.setText(scheduleTitles[0]);
		titleEditText.setTextColor(0xff000000);
		summaryEditText.setText(scheduleSummaries[0]);
		summaryEditText.setTextColor(0xff000000);
		startDateButton.setText(scheduleStartDates[0]);
		endDateButton.setText(scheduleEndDates[0]+"");

		// One-digit values are padded inside the arrays, so 9 and 5 display as 09:05.
		// Integer.valueOf below still reads 09 as 9.
		if(scheduleStartHours[0].length() == 1) scheduleStartHours[0] = "0"+ scheduleStartHours[0];
		if(scheduleEndHours[0].length() == 1) scheduleEndHours[0] = "0"+ scheduleEndHours[0]; 
		if(scheduleStartMinutes[0].length() == 1) scheduleStartMinutes[0] = "0"+ scheduleStartMinutes[0];
		if(scheduleEndMinutes[0].length() == 1) scheduleEndMinutes[0] = "0"+ scheduleEndMinutes[0];

		startTimeButton.setText(scheduleStartHours[0]+":"+scheduleStartMinutes[0]);
		endTimeButton.setText(scheduleEndHours[0]+":"+scheduleEndMinutes[0]);

		startHour = Integer.valueOf(scheduleStartHours[0]);
		startMinute = Integer.valueOf(scheduleStartMinutes[0]);
		endHour = Integer.valueOf(scheduleEndHours[0]);
		endMinute = Integer.valueOf(scheduleEndMinutes[0]);

		// These edit-mode listeners differ from the Dialog-prefixed ones that addNewSchedule
		// installs; StartDateClickListener, for one, presets its picker from the start fields. No
		// clear-on-first-touch listeners are attached, so the loaded title and summary stay as
		// they are.
		startDateButton.setOnClickListener(new StartDateClickListener(this));
		startTimeButton.setOnClickListener(new StartTimeClickListener(this));
		endDateButton.setOnClickListener(new EndDateClickListener(this));
		endTimeButton.setOnClickListener(new EndTimeClickListener(this));

		// Saving goes to EditScheduleClickListener here. New schedules use
		// SaveScheduleClickListener.
		ok.setOnClickListener(new EditScheduleClickListener(this));
		cancel.setOnClickListener(new CancelClickListener(this));

		scheduleDialog.show();
	}

	/*
	 * addNewSchedule
	 */
	public void addNewSchedule(View view){

		// Opens the same layout for a new schedule. It defaults to the selected day of the shown
		// month and runs from the snapshot hour to one hour later, or to 23:59 from the 23 o'clock
		// hour.
		titleEdited = false;
		// Both flags start false, so the first touch of each field clears its grey placeholder.
		summaryEdited = false;

		Calendar cal = (Calendar) calendarCursor.clone();
		cal.set(Calendar.DAY_OF_MONTH, 1);
		dayCounter = cal.get(Calendar.DAY_OF_MONTH);
		firstWeekday = cal.get(Calendar.DAY_OF_WEEK);
		daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

		scheduleDialog = new Dialog(this, R.style.Theme_EditAddDialog);
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.edit_add, null);
		scheduleDialog.setContentView(layout);
		Button ok = (Button) scheduleDialog.findViewById(R.id.registCompleteBtn);
		Button cancel = (Button) scheduleDialog.findViewById(R.id.registCancelBtn);
		titleEditText = (EditText) scheduleDialog.findViewById(R.id.titleEditText);
		titleEditText.setTextColor(0xff808080);
		summaryEditText = (EditText) scheduleDialog.findViewById(R.id.summaryEditText);
		summaryEditText.setTextColor(0xff808080);
		startDateButton = (Button) scheduleDialog.findViewById(R.id.startDate);
		endDateButton = (Button) scheduleDialog.findViewById(R.id.endDate);
		startTimeButton = (Button) scheduleDialog.findViewById(R.id.startTime);
		endTimeButton = (Button) scheduleDialog.findViewById(R.id.endTime);

		// The date is the shown month with selectedDay. After a month change, selectedDay stays 0
		// until a cell is tapped.
		startYear = cal.get(Calendar.YEAR);
		endYear = cal.get(Calendar.YEAR);
		startMonth = cal.get(Calendar.MONTH);
		endMonth = cal.get(Calendar.MONTH);
		startDay = selectedDay;
		endDay = selectedDay;
		// Hours come from the today snapshot taken in onCreate, not from the current clock. At 14
		// o'clock the result is 14:00 to 15:00.
		startHour = today.get(Calendar.HOUR_OF_DAY);
		startMinute = 0;
		endHour = Math.min(today.get(Calendar.HOUR_OF_DAY)+1, 23);
		endMinute = endHour == startHour ? 59 : 0;

		// Months are stored zero-based, so 1 is added for display. This gives the same
		// year/month/day form that showEditDialog splits.
		startDateButton.setText(startYear+"/"+dateHelper.formatTwoDigits(startMonth + 1)+"/"+dateHelper.formatTwoDigits(startDay));
		endDateButton.setText(endYear+"/"+dateHelper.formatTwoDigits(endMonth + 1)+"/"+dateHelper.formatTwoDigits(endDay));
		startTimeButton.setText(dateHelper.formatTwoDigits(startHour)+":"+dateHelper.formatTwoDigits(startMinute));
		endTimeButton.setText(dateHelper.formatTwoDigits(endHour)+":"+dateHelper.formatTwoDigits(endMinute));

		titleEditText.setOnClickListener(new ClearTitleClickListener(this));	
		summaryEditText.setOnFocusChangeListener(new SummaryFocusListener(this));		
		startDateButton.setOnClickListener(new DialogStartDateClickListener(this));
		startTimeButton.setOnClickListener(new DialogStartTimeClickListener(this));
		endDateButton.setOnClickListener(new DialogEndDateClickListener(this));
		endTimeButton.setOnClickListener(new DialogEndTimeClickListener(this));

		ok.setOnClickListener(new SaveScheduleClickListener(this));
		cancel.setOnClickListener(new CancelDialogClickListener(this));


		scheduleDialog.show();
	}

	/*
	 * loadSchedules
	 */
	public void loadSchedules(){

		// Builds one ScheduleItem per schedule on the selected date, then installs a new adapter
		// and a new item click listener on every call.
		List<Object> objects = new ArrayList<Object>();
		objects.clear();

		ListView listView = (ListView) findViewById(R.id.listview);		

		/* データが存在するか調べる */
		String date = selectedYear+"/"+dateHelper.formatTwoDigits(selectedMonth)+"/"+dateHelper.formatTwoDigits(selectedDay);

		// The key is year/month/day with the one-based selectedMonth. The loop indexes the date
		// and time arrays by the titles' positions, so each of them must be at least as long as
		// scheduleTitles.
		scheduleIds = database.queryColumnForDate(getString(R.string.db_id),date);			
		scheduleTitles = database.queryColumnForDate(getString(R.string.db_title),date);			
		scheduleStartDates = database.queryColumnForDate(getString(R.string.db_start_date),date);
		scheduleStartHours = database.queryColumnForDate(getString(R.string.db_start_time_hour),date);
		scheduleStartMinutes = database.queryColumnForDate(getString(R.string.db_start_time_minute),date);
		scheduleEndDates = database.queryColumnForDate(getString(R.string.db_end_date),date);
		scheduleEndHours = database.queryColumnForDate(getString(R.string.db_end_time_hour),date);
		scheduleEndMinutes = database.queryColumnForDate(getString(R.string.db_end_time_minute),date);

		// When the day has no schedules, the loop runs zero times and the adapter is empty.
		for(scheduleIndex=0;scheduleIndex<scheduleTitles.length;scheduleIndex++){

			ScheduleItem itemDetail = new ScheduleItem();

			itemDetail.setTitle(scheduleTitles[scheduleIndex]);

			if(scheduleStartHours[scheduleIndex].length() == 1) scheduleStartHours[scheduleIndex] = "0"+ scheduleStartHours[scheduleIndex];
			if(scheduleEndHours[scheduleIndex].length() == 1) scheduleEndHours[scheduleIndex] = "0"+ scheduleEndHours[scheduleIndex]; 
			if(scheduleStartMinutes[scheduleIndex].length() == 1) scheduleStartMinutes[scheduleIndex] = "0"+ scheduleStartMinutes[scheduleIndex];
			if(scheduleEndMinutes[scheduleIndex].length() == 1) scheduleEndMinutes[scheduleIndex] = "0"+ scheduleEndMinutes[scheduleIndex];

			// Each side reads as date, space, hh:mm, and the app_to string is appended to the
			// start text.
			itemDetail.setStart(scheduleStartDates[scheduleIndex]+" "+scheduleStartHours[scheduleIndex]+":"+scheduleStartMinutes[scheduleIndex]+getString(R.string.app_to));
			itemDetail.setEnd(scheduleEndDates[scheduleIndex]+" "+scheduleEndHours[scheduleIndex]+":"+scheduleEndMinutes[scheduleIndex]);

			objects.add(itemDetail);
		}

		ScheduleAdapter adapter = new ScheduleAdapter(MainActivity.this,0,objects);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new ScheduleItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// Only the two month buttons are handled here. Adding -1 or 1 to MONTH rolls the year, so
		// going back from January gives December of the year before.
		if(v == prevMonthButton){
			calendarCursor.add(Calendar.MONTH,-1);

			yearMonthLabel.setText(calendarCursor.get(Calendar.YEAR)+getString(R.string.mainYear)+dateHelper.formatTwoDigits(calendarCursor.get(Calendar.MONTH)+1)+getString(R.string.mainMonth));
			// With the selection cleared, no cell of the new month shows as selected, and the list
			// is built from a zero date.
			selectedYear = 0;
			selectedMonth = 0;
			selectedDay = 0;
			drawCalendar();

		}else if(v == nextMonthButton){
			calendarCursor.add(Calendar.MONTH,1);

			yearMonthLabel.setText(calendarCursor.get(Calendar.YEAR)+getString(R.string.mainYear)+dateHelper.formatTwoDigits(calendarCursor.get(Calendar.MONTH)+1)+getString(R.string.mainMonth));
			selectedYear = 0;
			selectedMonth = 0;
			selectedDay = 0;

			drawCalendar();
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires requestWindowFeature to run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.main);

		// Both are created before drawCalendar, which queries and formats dates through them.
		database = new CalendarDao(this);
		dateHelper = new HolidayChecker(this);

		// btn1 to btn42 fill indexes 0 to 41 in order, and the grid arithmetic relies on that
		// order.
		dayButtons[0] = (Button) findViewById(R.id.btn1);
		dayButtons[1] = (Button) findViewById(R.id.btn2);
		dayButtons[2] = (Button) findViewById(R.id.btn3);
		dayButtons[3] = (Button) findViewById(R.id.btn4);
		dayButtons[4] = (Button) findViewById(R.id.btn5);
		dayButtons[5] = (Button) findViewById(R.id.btn6);
		dayButtons[6] = (Button) findViewById(R.id.btn7);
		dayButtons[7] = (Button) findViewById(R.id.btn8);
		dayButtons[8] = (Button) findViewById(R.id.btn9);
		dayButtons[9] = (Button) findViewById(R.id.btn10);
		dayButtons[10] = (Button) findViewById(R.id.btn11);
		dayButtons[11] = (Button) findViewById(R.id.btn12);
		dayButtons[12] = (Button) findViewById(R.id.btn13);
		dayButtons[13] = (Button) findViewById(R.id.btn14);
		dayButtons[14] = (Button) findViewById(R.id.btn15);
		dayButtons[15] = (Button) findViewById(R.id.btn16);
		dayButtons[16] = (Button) findViewById(R.id.btn17);
		dayButtons[17] = (Button) findViewById(R.id.btn18);
		dayButtons[18] = (Button) findViewById(R.id.btn19);
		dayButtons[19] = (Button) findViewById(R.id.btn20);
		dayButtons[20] = (Button) findViewById(R.id.btn21);
		dayButtons[21] = (Button) findViewById(R.id.btn22);
		dayButtons[22] = (Button) findViewById(R.id.btn23);
		dayButtons[23] = (Button) findViewById(R.id.btn24);
		dayButtons[24] = (Button) findViewById(R.id.btn25);
		dayButtons[25] = (Button) findViewById(R.id.btn26);
		dayButtons[26] = (Button) findViewById(R.id.btn27);
		dayButtons[27] = (Button) findViewById(R.id.btn28);
		dayButtons[28] = (Button) findViewById(R.id.btn29);
		dayButtons[29] = (Button) findViewById(R.id.btn30);
		dayButtons[30] = (Button) findViewById(R.id.btn31);
		dayButtons[31] = (Button) findViewById(R.id.btn32);
		dayButtons[32] = (Button) findViewById(R.id.btn33);
		dayButtons[33] = (Button) findViewById(R.id.btn34);
		dayButtons[34] = (Button) findViewById(R.id.btn35);
		dayButtons[35] = (Button) findViewById(R.id.btn36);
		dayButtons[36] = (Button) findViewById(R.id.btn37);
		dayButtons[37] = (Button) findViewById(R.id.btn38);
		dayButtons[38] = (Button) findViewById(R.id.btn39);
		dayButtons[39] = (Button) findViewById(R.id.btn40);
		dayButtons[40] = (Button) findViewById(R.id.btn41);
		dayButtons[41] = (Button) findViewById(R.id.btn42);  

		for(int i = 0;i<dayButtons.length;i++){
			dayButtons[i].setOnClickListener(new DayClickListener(this));
			dayButtons[i].setOnLongClickListener(new DayLongClickListener(this));
		}				

		yearMonthLabel = (TextView)findViewById(R.id.yearMonth);

		// today is a separate clone, so moving calendarCursor never changes it.
		calendarCursor = new GregorianCalendar();
		today = (Calendar)calendarCursor.clone();
		this.startYear = calendarCursor.get(Calendar.YEAR);
		this.startMonth = calendarCursor.get(Calendar.MONTH)+1;

		yearMonthLabel.setText(startYear+getString(R.string.mainYear)+ dateHelper.formatTwoDigits(this.startMonth)+getString(R.string.mainMonth));

		prevMonthButton = (Button)findViewById(R.id.prevMonth);
		prevMonthButton.setOnClickListener(this);

		nextMonthButton = (Button)findViewById(R.id.nextMonth);
		nextMonthButton.setOnClickListener(this);

		// The selection starts on today and must be set before drawCalendar, so that its
		// loadSchedules call lists today's schedules.
		selectedYear = calendarCursor.get(Calendar.YEAR);
		selectedMonth = calendarCursor.get(Calendar.MONTH)+1;
		selectedDay = calendarCursor.get(Calendar.DAY_OF_MONTH);

		drawCalendar();

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.linearLayout);
		layout.setOnTouchListener(new MonthSwipeTouchListener(this));

		// onPause, onResume and onDestroy all call this instance, so it must exist before they
		// run.
		this.adMob = new AdMob(this);
		adMob.set("YOUR_BANNER_AD_UNIT_ID");
		adMob.buildAd();

		adMob.start((LinearLayout)findViewById(R.id.openxad));


	}





	/* **************************************************** *
	 *  
	 *  オーバーライド ライフサイクルイベントメソッド 
	 *  
	 * **************************************************** */


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		menu.add(0, portalMenuId, 0, R.string.menu_portal).setIcon(R.drawable.ic_tab_more_apps);
		menu.add(0, feedMenuId, 0, R.string.menu_feed).setIcon(R.drawable.ic_tab_feed);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case portalMenuId:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(portalUrl)));
			break;

		case feedMenuId:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.feed_title);
			builder.setMessage(R.string.feed_message);
			builder.setPositiveButton(R.string.feed_positive, new FeedPositiveClickListener(this));
			builder.setNegativeButton(R.string.feed_negative, new EmptyDialogClickListener(this));
			builder.setCancelable(true);
			builder.create().show();
			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Called before the options menu is shown
	 * 
	 * @param menu	The options menu as last shown or first initialized by
	 *             onCreateOptionsMenu().
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		return true;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		adMob.destroy();
	}

	@Override
	protected void onPause() {
		super.onPause();

		adMob.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The cast throws ClassCastException unless the app's Application is an AdcApplication. A
		// new ad object is handed to it on every resume.
		adcApplication = (AdcApplication) getApplication();
		adcApplication.setAd(new com.menue.adlibs.admob.c(this, "YOUR_AD_UNIT_ID").b());

		adMob.resume();
	}

	/* **************************************************** *
	 *  
	 *  Android ライフサイクルイベントメソッド 
	 *  
	 * **************************************************** */
	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();

	}

	/*
	 * selectDateCalendar
	 */
	public void selectDateCalendar(View v){

		// Repaints only the backgrounds of the current month's cells and leaves text colours as
		// drawCalendar set them. It then marks the tapped cell and reloads the list. A tap on a
		// grey cell of the previous or next month matches no cell in the loop, so the selection
		// stays as it was.
		Calendar cal = (Calendar) calendarCursor.clone();
		cal.set(Calendar.DAY_OF_MONTH, 1);
		dayCounter = cal.get(Calendar.DAY_OF_MONTH);
		firstWeekday = cal.get(Calendar.DAY_OF_WEEK);
		daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH)+1;

		/* 当月の日付ごとに予定の有無を描画 */
		for(int i=firstWeekday;i<=firstWeekday+daysInMonth-1;i++){	

			/* データが存在するか調べる */
			String date = year+"/"+dateHelper.formatTwoDigits(month)+"/"+dateHelper.formatTwoDigits(dayCounter);


			String result[] = database.queryColumnForDate(getString(R.string.db_id),date);

			dayCounter++;

			/* 予定があるか */
			if(result.length != 0){
				// Backgrounds are applied in order: schedule marker, then today, then selection.
				// Each later one replaces the earlier.
				dayButtons[i-1].setBackgroundResource(R.drawable.bg_on);
			}else{
				dayButtons[i-1].setBackgroundResource(R.drawable.bg_off);
			}

			/* 本日 */
			if(cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) && cal.get(Calendar.MONTH) == today.get(Calendar.MONTH) && dayCounter-1 == today.get(Calendar.DAY_OF_MONTH) ){

				if(result.length != 0){
					dayButtons[i-1].setBackgroundResource(R.drawable.bg_today_on);
				}else{
					dayButtons[i-1].setBackgroundResource(R.drawable.bg_today_off);
				}
			}

			// The comparison is by reference. If the 1st is a Tuesday (firstWeekday 3), cell index
			// 9 is reached with i = 10 and day 10 - 3 + 1 = 8, which dayCounter - 1 holds here.
			if(dayButtons[i-1]==(v)){

				selectedYear = cal.get(Calendar.YEAR);
				selectedMonth = cal.get(Calendar.MONTH)+1;
				selectedDay = dayCounter - 1;

				if(result.length != 0){
					dayButtons[i-1].setBackgroundResource(R.drawable.bg_select_on);
				}else{
					dayButtons[i-1].setBackgroundResource(R.drawable.bg_select_off);
				}

			}

		}

		// Reloads the list for the new selection, or for the old one when a grey cell was tapped.
		loadSchedules();


	}

}
