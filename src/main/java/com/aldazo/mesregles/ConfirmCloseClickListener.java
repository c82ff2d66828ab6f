package com.aldazo.mesregles;

import android.view.View;

class ConfirmCloseClickListener implements View.OnClickListener {
    final ScheduleItemClickListener owner;

    ConfirmCloseClickListener(ScheduleItemClickListener scheduleItemClickListener) {
        this.owner = scheduleItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog held in confirmDialog, the last one built.
        this.owner.owner.confirmDialog.cancel();
    }
}
