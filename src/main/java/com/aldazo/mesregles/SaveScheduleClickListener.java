/*
 * Validates the schedule dialog and inserts a new schedule once every check passes. Title and
 * summary come from the edit texts, while dates and times come from the start and end fields the
 * picker listeners fill. Since the checks form one if-else chain, a press shows at most one error
 * toast.
 */
package com.aldazo.mesregles;

import android.view.View;
import android.widget.Toast;

import java.util.Random;

class SaveScheduleClickListener implements View.OnClickListener {
    final MainActivity owner;

    SaveScheduleClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CharSequence title = this.owner.titleEditText.getText();
        CharSequence summary = this.owner.summaryEditText.getText();
        // The untouched dialog_summary_title placeholder is treated as an empty summary rather
        // than saved as text.
        if (summary.toString().equals(this.owner.getString(R.string.dialog_summary_title)) && !this.owner.summaryEdited) {
            summary = "";
        }
        // Each time is joined as hour then minute for the same-day check below.
        String tmpStartTime = this.owner.dateHelper.formatTwoDigits(this.owner.startHour) + this.owner.dateHelper.formatTwoDigits(this.owner.startMinute);
        String tmpEndTime = this.owner.dateHelper.formatTwoDigits(this.owner.endHour) + this.owner.dateHelper.formatTwoDigits(this.owner.endMinute);
        // The empty-title message also shows while titleEdited is false, which
        // ClearTitleClickListener sets. Titles allow at most 20 characters, summaries 50.
        if (title.length() == 0 || !this.owner.titleEdited) {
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
            // Dates are saved as year/month/day, with the zero-based month raised by one.
            String startDate = this.owner.startYear + "/" + this.owner.dateHelper.formatTwoDigits(this.owner.startMonth + 1) + "/" + this.owner.dateHelper.formatTwoDigits(this.owner.startDay);
            String endDate = this.owner.endYear + "/" + this.owner.dateHelper.formatTwoDigits(this.owner.endMonth + 1) + "/" + this.owner.dateHelper.formatTwoDigits(this.owner.endDay);
            this.owner.database.insertSchedule(title.toString(), summary.toString(), startDate, this.owner.startHour, this.owner.startMinute, endDate, this.owner.endHour, this.owner.endMinute, "", "", "");
            Toast.makeText(this.owner, this.owner.getString(R.string.dialog_regist_complete), Toast.LENGTH_SHORT).show();
            this.owner.scheduleDialog.cancel();
            // The selection moves to the new start date, with selectedMonth one-based.
            this.owner.selectedYear = this.owner.startYear;
            this.owner.selectedMonth = this.owner.startMonth + 1;
            this.owner.selectedDay = this.owner.startDay;
            this.owner.drawCalendar();
            // Day d sits at index firstWeekday + d - 2, the layout DayLongClickListener reads;
            // firstWeekday 4 and day 10 give 12.
            this.owner.dayButtons[(this.owner.firstWeekday + this.owner.startDay) - 2].setBackgroundResource(R.drawable.bg_select_on);
            // Even values are five of the ten nextInt(10) can return, so the ad call runs about
            // half the time.
            if (new Random().nextInt(10) % 2 == 0) {
                this.owner.adcApplication.getAd().a(new SaveAdCallback(this));
            }
        }
    }
}
