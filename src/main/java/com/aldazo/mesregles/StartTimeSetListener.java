/*
 * Stores the picked start time in startHour and startMinute, the same fields
 * DialogStartTimeSetListener fills, and relabels startTimeButton.
 */
package com.aldazo.mesregles;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final StartTimeClickListener owner;

    StartTimeSetListener(StartTimeClickListener startTimeClickListener) {
        this.owner = startTimeClickListener;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // hourOfDay runs 0 to 23; the save and edit handlers join the two fields into one number,
        // so 10:30 becomes 1030.
        this.owner.owner.startTimeButton.setText(this.owner.owner.dateHelper.formatTwoDigits(hourOfDay) + ":" + this.owner.owner.dateHelper.formatTwoDigits(minute));
        this.owner.owner.startHour = hourOfDay;
        this.owner.owner.startMinute = minute;
    }
}
