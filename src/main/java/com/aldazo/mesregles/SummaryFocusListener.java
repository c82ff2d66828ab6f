package com.aldazo.mesregles;

import android.view.View;

class SummaryFocusListener implements View.OnFocusChangeListener {

	final MainActivity activity;

	SummaryFocusListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		// The first focus gain wipes the placeholder; later ones keep what was typed. Losing focus
		// is ignored.
		if(hasFocus && !activity.summaryEdited){
			activity.summaryEditText.setText("");
			activity.summaryEditText.setTextColor(0xff000000);
			activity.summaryEdited = true;
		}

	}

}
