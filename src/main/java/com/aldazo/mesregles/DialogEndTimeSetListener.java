/*
 * Saves a picked end time as endHour and endMinute and shows it on endTimeButton as hours:minutes.
 */
package com.aldazo.mesregles;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class DialogEndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final DialogEndTimeClickListener owner;

    DialogEndTimeSetListener(DialogEndTimeClickListener dialogEndTimeClickListener) {
        this.owner = dialogEndTimeClickListener;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // hourOfDay runs 0 to 23; the save and edit checks later combine these fields into one
        // hour-minute number.
        this.owner.owner.endTimeButton.setText(this.owner.owner.dateHelper.formatTwoDigits(hourOfDay) + ":" + this.owner.owner.dateHelper.formatTwoDigits(minute));
        this.owner.owner.endHour = hourOfDay;
        this.owner.owner.endMinute = minute;
    }
}
