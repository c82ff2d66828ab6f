/*
 * Opens a 24-hour time picker, per the final true, preset to endHour and endMinute, and reports
 * the pick to DialogEndTimeSetListener.
 */
package com.aldazo.mesregles;

import android.app.TimePickerDialog;
import android.view.View;

class DialogEndTimeClickListener implements View.OnClickListener {
    final MainActivity owner;

    DialogEndTimeClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new TimePickerDialog(this.owner, new DialogEndTimeSetListener(this), this.owner.endHour, this.owner.endMinute, true).show();
    }
}
