package com.aldazo.mesregles;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class FeedPositiveClickListener implements DialogInterface.OnClickListener {
    final MainActivity owner;

    FeedPositiveClickListener(MainActivity owner) {
        this.owner = owner;
    }

    /**
     * Opens the user's mail app with a message addressed to feedEmail.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + this.owner.feedEmail)));
    }
}
