/*
 * Opens a DatePickerDialog preset to the activity's startYear, zero-based startMonth and startDay.
 * The chosen date goes to StartDateSetListener, which receives this listener.
 */
package com.aldazo.mesregles;

import android.app.DatePickerDialog;
import android.view.View;

class StartDateClickListener implements View.OnClickListener {
    final MainActivity owner;

    StartDateClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(this.owner, new StartDateSetListener(this), this.owner.startYear, this.owner.startMonth, this.owner.startDay).show();
    }
}
