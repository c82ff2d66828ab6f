/*
 * Opens a date picker preset to the stored end date. endMonth is zero-based, as DatePickerDialog
 * expects, and DialogEndDateSetListener receives the choice.
 */
package com.aldazo.mesregles;

import android.app.DatePickerDialog;
import android.view.View;

class DialogEndDateClickListener implements View.OnClickListener {
    final MainActivity owner;

    DialogEndDateClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new DatePickerDialog(this.owner, new DialogEndDateSetListener(this), this.owner.endYear, this.owner.endMonth, this.owner.endDay).show();
    }
}
