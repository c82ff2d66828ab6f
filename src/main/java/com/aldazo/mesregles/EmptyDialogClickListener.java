/*
 * Ignores every dialog button press; neither the dialog, the button index nor the stored owner is
 * ever read.
 */
package com.aldazo.mesregles;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity owner;

    EmptyDialogClickListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
