/*
 * Dialog button listener that dismisses the dialog whichever button was pressed.
 */
package com.dorvovex.swisscomutils.utils;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface d, int button) {
        d.dismiss();
    }
}
