/*
 * Copies a picked start date into the fields also written by DialogStartDateSetListener, reaching
 * them through owner.owner, and relabels startDateButton.
 */
package com.aldazo.mesregles;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final StartDateClickListener owner;

    StartDateSetListener(StartDateClickListener startDateClickListener) {
        this.owner = startDateClickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
        // Only the label adds 1 to monthOfYear; startMonth stays zero-based, and save and edit add
        // 1 when building date strings.
        this.owner.owner.startDateButton.setText(yearSelected + "/" + this.owner.owner.dateHelper.formatTwoDigits(monthOfYear + 1) + "/" + this.owner.owner.dateHelper.formatTwoDigits(dayOfMonth));
        this.owner.owner.startYear = yearSelected;
        this.owner.owner.startMonth = monthOfYear;
        this.owner.owner.startDay = dayOfMonth;
    }
}
