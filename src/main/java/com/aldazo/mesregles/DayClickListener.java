/*
 * Forwards each click on a calendar day cell to the activity's selectDateCalendar, passing the
 * clicked view.
 */
package com.aldazo.mesregles;

import android.view.View;

class DayClickListener implements View.OnClickListener {

	final MainActivity activity;

	DayClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.selectDateCalendar(v);

	}

}
