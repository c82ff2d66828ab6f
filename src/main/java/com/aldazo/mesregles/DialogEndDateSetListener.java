/*
 * Stores a picked end date on the activity and shows it on endDateButton as year/month/day.
 */
package com.aldazo.mesregles;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DialogEndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DialogEndDateClickListener owner;

    DialogEndDateSetListener(DialogEndDateClickListener dialogEndDateClickListener) {
        this.owner = dialogEndDateClickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
        // Only the label adds 1 to the zero-based monthOfYear; endMonth keeps the picker's value,
        // so reopening the picker lands on the same month.
        this.owner.owner.endDateButton.setText(yearSelected + "/" + this.owner.owner.dateHelper.formatTwoDigits(monthOfYear + 1) + "/" + this.owner.owner.dateHelper.formatTwoDigits(dayOfMonth));
        this.owner.owner.endYear = yearSelected;
        this.owner.owner.endMonth = monthOfYear;
        this.owner.owner.endDay = dayOfMonth;
    }
}
