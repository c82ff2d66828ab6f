/*
 * Reads the dialog's title and summary plus the start and end fields held on the activity. It
 * shows the first failing check as a toast, and otherwise writes the schedule, closes
 * scheduleDialog, redraws the calendar and highlights the start day. The checks form a single
 * if-else chain, so one press shows at most one message.
 */
package com.aldazo.mesregles;

import android.view.View;
import android.widget.Toast;

import java.util.Random;

/**
 * Validates the schedule dialog and updates the schedule at selectedScheduleId, with the same
 * rules as saving but without the titleEdited test.
 */
class EditScheduleClickListener implements View.OnClickListener {
    final MainActivity owner;

    EditScheduleClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CharSequence title = this.owner.titleEditText.getText();
        CharSequence summary = this.owner.summaryEditText.getText();
        String tmpStartTime = this.owner.dateHelper.formatTwoDigits(this.owner.startHour) + this.owner.dateHelper.formatTwoDigits(this.owner.startMinute);
        String tmpEndTime = this.owner.dateHelper.formatTwoDigits(this.owner.endHour) + this.owner.dateHelper.formatTwoDigits(this.owner.endMinute);
        // A summary still equal to the dialog_summary_title placeholder and never edited counts as
        // empty, so the placeholder text is not stored.
        if (summary.toString().equals(this.owner.getString(R.string.dialog_summary_title)) && !this.owner.summaryEdited) {
            summary = "";
        }
        // Titles must be 1 to 20 characters and summaries at most 50; nothing is written while any
        // check fails.
        if (title.length() == 0) {
            Toast.makeText(this.owner, this.owner.getString(R.string.dialog_err_title_null), Toast.LENGTH_SHORT).show();
        } else if (title.length() > 20) {
            Toast.makeText(this.owner, this.owner.getString(R.string.dialog_err_title_over), Toast.LENGTH_SHORT).show();
        } else if (summary.length() > 50) {
            Toast.makeText(this.owner, this.owner.getString(R.string.dialog_err_summary_over), Toast.LENGTH_SHORT).show();
        } else if (this.owner.startYear > this.owner.endYear) {
            Toast.makeText(this.owner, this.owner.getString(R.string.dialog_err_time), Toast.LENGTH_SHORT).show();
        } else if (this.owner.startYear >= this.owner.endYear && this.owner.startMonth + 1 > this.owner.endMonth + 1) {
            Toast.makeText(this.owner, this.owner.getString(R.string.dialog_err_time), Toast.LENGTH_SHORT).show();
        } else if (this.owner.startYear == this.owner.endYear && this.owner.dateHelper.formatTwoDigits(this.owner.startMonth + 1).equals(this.owner.dateHelper.formatTwoDigits(this.owner.endMonth + 1)) && this.owner.startDay > this.owner.endDay) {
            Toast.makeText(this.owner, this.owner.getString(R.string.dialog_err_time), Toast.LENGTH_SHORT).show();
        } else if (this.owner.startYear == this.owner.endYear && this.owner.dateHelper.formatTwoDigits(this.owner.startMonth + 1).equals(this.owner.dateHelper.formatTwoDigits(this.owner.endMonth + 1)) && this.owner.dateHelper.formatTwoDigits(this.owner.startDay).equals(this.owner.dateHelper.formatTwoDigits(this.owner.endDay)) && Integer.valueOf(tmpStartTime) >= Integer.valueOf(tmpEndTime)) {
            Toast.makeText(this.owner, this.owner.getString(R.string.dialog_err_time), Toast.LENGTH_SHORT).show();
        } else {
            // Dates are stored as year/month/day, with the month made one-based.
            String startDate = this.owner.startYear + "/" + this.owner.dateHelper.formatTwoDigits(this.owner.startMonth + 1) + "/" + this.owner.dateHelper.formatTwoDigits(this.owner.startDay);
            String endDate = this.owner.endYear + "/" + this.owner.dateHelper.formatTwoDigits(this.owner.endMonth + 1) + "/" + this.owner.dateHelper.formatTwoDigits(this.owner.endDay);
            this.owner.database.updateSchedule(this.owner.selectedScheduleId, title.toString(), summary.toString(), startDate, this.owner.startHour, this.owner.startMinute, endDate, this.owner.endHour, this.owner.endMinute, "", "", "");
            Toast.makeText(this.owner, this.owner.getString(R.string.dialog_edit_complete), Toast.LENGTH_SHORT).show();
            this.owner.scheduleDialog.cancel();
            // selectedMonth is one-based, unlike startMonth.
            this.owner.selectedYear = this.owner.startYear;
            this.owner.selectedMonth = this.owner.startMonth + 1;
            this.owner.selectedDay = this.owner.startDay;
            this.owner.drawCalendar();
            // Day d is read from index firstWeekday + d - 2, as in DayLongClickListener:
            // firstWeekday 4 and day 10 give index 12.
            this.owner.dayButtons[(this.owner.firstWeekday + this.owner.startDay) - 2].setBackgroundResource(R.drawable.bg_select_on);
            // Five of the ten values from nextInt(10) are even, so the ad call runs about half the
            // time.
            if (new Random().nextInt(10) % 2 == 0) {
                this.owner.adcApplication.getAd().a(new EditAdCallback(this));
            }
        }
    }
}
