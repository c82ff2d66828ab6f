/*
 * Opens a date picker at the current end date, with endMonth zero-based as DatePickerDialog
 * expects; EndDateSetListener handles the choice.
 */
package com.aldazo.mesregles;

import android.app.DatePickerDialog;
import android.view.View;

class EndDateClickListener implements View.OnClickListener {
    final MainActivity owner;

    EndDateClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(this.owner, new EndDateSetListener(this), this.owner.endYear, this.owner.endMonth, this.owner.endDay).show();
    }
}
