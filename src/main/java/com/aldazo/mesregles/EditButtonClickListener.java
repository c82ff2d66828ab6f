/*
 * Closes the confirm dialog, then opens the edit dialog for the id that scheduleIds holds at the
 * position stored in selectedScheduleId.
 */
package com.aldazo.mesregles;

import android.view.View;

class EditButtonClickListener implements View.OnClickListener {
    final ScheduleItemClickListener owner;

    EditButtonClickListener(ScheduleItemClickListener scheduleItemClickListener) {
        this.owner = scheduleItemClickListener;
    }

    @Override
    public void onClick(View v) {
        this.owner.owner.confirmDialog.cancel();
        this.owner.owner.showEditDialog(this.owner.owner.scheduleIds[this.owner.owner.selectedScheduleId]);
    }
}
