/*
 * Writes the picked end date into the same activity fields as DialogEndDateSetListener and
 * relabels endDateButton.
 */
package com.aldazo.mesregles;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final EndDateClickListener owner;

    EndDateSetListener(EndDateClickListener endDateClickListener) {
        this.owner = endDateClickListener;
    }

    @Override
    public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
        // Only the label shifts the zero-based monthOfYear by 1; endMonth keeps the picker's own
        // value, so later pickers open on it.
        this.owner.owner.endDateButton.setText(yearSelected + "/" + this.owner.owner.dateHelper.formatTwoDigits(monthOfYear + 1) + "/" + this.owner.owner.dateHelper.formatTwoDigits(dayOfMonth));
        this.owner.owner.endYear = yearSelected;
        this.owner.owner.endMonth = monthOfYear;
        this.owner.owner.endDay = dayOfMonth;
    }
}
