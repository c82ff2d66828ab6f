/*
 * Opens a date picker seeded with the activity's startYear, startMonth and startDay; the chosen
 * date goes to a DialogStartDateSetListener built around this listener.
 */
package com.aldazo.mesregles;

import android.app.DatePickerDialog;
import android.view.View;

class DialogStartDateClickListener implements View.OnClickListener {

	final MainActivity activity;

	DialogStartDateClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// A new dialog on each click picks up the activity's current start fields.
		DatePickerDialog datePickerDialog = new DatePickerDialog(activity,new DialogStartDateSetListener(this), activity.startYear, activity.startMonth, activity.startDay);
		datePickerDialog.show();

	}

}
