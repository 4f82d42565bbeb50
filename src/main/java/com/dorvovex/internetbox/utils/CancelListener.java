package com.dorvovex.internetbox.utils;

import android.content.DialogInterface;

// Listener that cancels the dialog, but otherwise leaves you on the user selected
// activity.
class CancelListener implements DialogInterface.OnClickListener {
    /**
     * The clicked button is ignored. cancel() also notifies any cancel listener of the dialog.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
