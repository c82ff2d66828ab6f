/*
 * Stores the picked end time in endHour and endMinute, the fields DialogEndTimeSetListener also
 * writes, and relabels endTimeButton.
 */
package com.aldazo.mesregles;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final EndTimeClickListener owner;

    EndTimeSetListener(EndTimeClickListener endTimeClickListener) {
        this.owner = endTimeClickListener;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The label is hours:minutes, with each part passed through formatTwoDigits; hourOfDay
        // runs 0 to 23.
        this.owner.owner.endTimeButton.setText(this.owner.owner.dateHelper.formatTwoDigits(hourOfDay) + ":" + this.owner.owner.dateHelper.formatTwoDigits(minute));
        this.owner.owner.endHour = hourOfDay;
        this.owner.owner.endMinute = minute;
    }
}
