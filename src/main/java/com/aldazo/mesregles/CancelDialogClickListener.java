/*
 * Cancels the owner's scheduleDialog on any click, without reading which view was clicked.
 */
package com.aldazo.mesregles;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final MainActivity owner;

    CancelDialogClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.scheduleDialog.cancel();
    }
}
