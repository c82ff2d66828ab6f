/*
 * Deletes the schedule chosen in the confirm dialog and closes both dialogs. It then reloads the
 * list and redraws the calendar.
 */
package com.aldazo.mesregles;

import android.view.View;
import android.widget.Toast;

import java.util.Random;

class ConfirmDeleteClickListener implements View.OnClickListener {
    final DeleteButtonClickListener owner;

    ConfirmDeleteClickListener(DeleteButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // selectedScheduleId is a list position; scheduleIds maps it to the stored id passed to
        // deleteSchedule.
        this.owner.owner.owner.database.deleteSchedule(Integer.valueOf(this.owner.owner.owner.scheduleIds[this.owner.owner.owner.selectedScheduleId]));
        Toast.makeText(this.owner.owner.owner, this.owner.owner.owner.getString(R.string.dialog_delete_complete), Toast.LENGTH_SHORT).show();
        this.owner.owner.owner.confirmDialog.cancel();
        this.owner.owner.owner.loadSchedules();
        this.owner.owner.owner.drawCalendar();
        this.owner.owner.owner.deleteDialog.cancel();
        // nextInt(10) yields 0 to 9 and five of those are even, so the ad call runs about half the
        // time.
        if (new Random().nextInt(10) % 2 == 0) {
            this.owner.owner.owner.adcApplication.getAd().a(new DeleteAdCallback(this));
        }
    }
}
