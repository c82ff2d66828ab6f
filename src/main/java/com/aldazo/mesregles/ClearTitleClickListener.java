/*
 * Empties the title field and sets its text to opaque black (ARGB 0xff000000). It also flags
 * titleEdited, so the save handler stops treating the title as untouched.
 */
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
        // Setting titleEdited is what saving requires.
        this.owner.titleEditText.setTextColor(0xff000000);
        this.owner.titleEdited = true;
    }
}
