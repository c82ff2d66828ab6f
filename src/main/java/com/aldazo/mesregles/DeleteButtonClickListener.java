package com.aldazo.mesregles;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

class DeleteButtonClickListener implements View.OnClickListener {
    final ScheduleItemClickListener owner;

    DeleteButtonClickListener(ScheduleItemClickListener scheduleItemClickListener) {
        this.owner = scheduleItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Builds a fresh delete prompt on every press and keeps it in deleteDialog, the field both
        // of its buttons cancel.
        this.owner.owner.deleteDialog = new Dialog(this.owner.owner, R.style.Theme_DeleteDialog);
        this.owner.owner.deleteDialog.setContentView(R.layout.delete_dialog);
        ((Button) this.owner.owner.deleteDialog.findViewById(R.id.delete_positive)).setOnClickListener(new ConfirmDeleteClickListener(this));
        ((Button) this.owner.owner.deleteDialog.findViewById(R.id.delete_negative)).setOnClickListener(new DeleteCancelClickListener(this));
        this.owner.owner.deleteDialog.show();
    }
}
