/*
 * Closes only deleteDialog, reaching the activity through owner.owner.owner; confirmDialog is left
 * untouched.
 */
package com.aldazo.mesregles;

import android.view.View;

class DeleteCancelClickListener implements View.OnClickListener {
    final DeleteButtonClickListener owner;

    DeleteCancelClickListener(DeleteButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.owner.owner.deleteDialog.cancel();
    }
}
