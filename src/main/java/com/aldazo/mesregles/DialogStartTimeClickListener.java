/*
 * Opens a 24-hour time picker, per the final true, preset to startHour and startMinute;
 * DialogStartTimeSetListener takes the result.
 */
package com.aldazo.mesregles;

import android.app.TimePickerDialog;
import android.view.View;

class DialogStartTimeClickListener implements View.OnClickListener {
    final MainActivity owner;

    DialogStartTimeClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new TimePickerDialog(this.owner, new DialogStartTimeSetListener(this), this.owner.startHour, this.owner.startMinute, true).show();
    }
}
