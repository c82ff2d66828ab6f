package com.aldazo.mesregles;

import android.view.View;

class ClearTitleClickListener implements View.OnClickListener {
    final MainActivity owner;

    ClearTitleClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.titleEditText.setText("");
        // -16777216 is 0xFF000000, opaque black. Setting isNewSchedule is what saving requires.
        this.owner.titleEditText.setTextColor(-16777216);
        this.owner.isNewSchedule = true;
    }
}
