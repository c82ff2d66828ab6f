/*
 * Closes the activity's scheduleDialog whenever the attached view is clicked, ignoring which view
 * was pressed.
 */
package com.aldazo.mesregles;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final MainActivity owner;

    CancelClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.scheduleDialog.cancel();
    }
}
