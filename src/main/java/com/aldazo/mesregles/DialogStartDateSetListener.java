/*
 * Copies the year, zero-based month and day from the date picker into the activity's start fields
 * and relabels startDateButton. The save and edit validation read those fields.
 */
package com.aldazo.mesregles;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes a picked start date back to the activity reached through the owning
 * DialogStartDateClickListener.
 */
class DialogStartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DialogStartDateClickListener owner;

    DialogStartDateSetListener(DialogStartDateClickListener dialogStartDateClickListener) {
        this.owner = dialogStartDateClickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
        // The label shows monthOfYear + 1, while startMonth stays zero-based; the save and edit
        // handlers add 1 themselves when they build date strings.
        this.owner.activity.startDateButton.setText(yearSelected + "/" + this.owner.activity.dateHelper.formatTwoDigits(monthOfYear + 1) + "/" + this.owner.activity.dateHelper.formatTwoDigits(dayOfMonth));
        this.owner.activity.startYear = yearSelected;
        this.owner.activity.startMonth = monthOfYear;
        this.owner.activity.startDay = dayOfMonth;
    }
}
