/*
 * Records a picked start time in startHour and startMinute and shows it on startTimeButton.
 */
package com.aldazo.mesregles;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class DialogStartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final DialogStartTimeClickListener owner;

    DialogStartTimeSetListener(DialogStartTimeClickListener dialogStartTimeClickListener) {
        this.owner = dialogStartTimeClickListener;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The save and edit handlers join this pair into one number to compare with the end time,
        // e.g. 10:30 gives 1030.
        this.owner.owner.startTimeButton.setText(this.owner.owner.dateHelper.formatTwoDigits(hourOfDay) + ":" + this.owner.owner.dateHelper.formatTwoDigits(minute));
        this.owner.owner.startHour = hourOfDay;
        this.owner.owner.startMinute = minute;
    }
}
