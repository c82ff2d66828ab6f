/*
 * Opens a 24-hour time picker (the true argument) at endHour and endMinute, with
 * EndTimeSetListener taking the result.
 */
package com.aldazo.mesregles;

import android.app.TimePickerDialog;
import android.view.View;

class EndTimeClickListener implements View.OnClickListener {
    final MainActivity owner;

    EndTimeClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new TimePickerDialog(this.owner, new EndTimeSetListener(this), this.owner.endHour, this.owner.endMinute, true).show();
    }
}
