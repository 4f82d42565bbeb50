/*
 * MaterialDialog callbacks: an item chosen by its position, and the dialog closing.
 */
package com.dorvovex.internetbox.activities.interfaces;

import com.afollestad.materialdialogs.MaterialDialog;

public interface MaterialDialogListener {
    void  onDialogItemSelected(MaterialDialog dialog, int position);

    void onDialogClosed(MaterialDialog dialog);
}
