/*
 * Callbacks for an input dialog: confirmed, text entered, or cancelled, each keyed by dialog id.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

public interface OnDialogInputClickListener {
    void onInputConfirmed(int dialogId);
    void onInputEntered(int dialogId, String text);
    void onInputCancelled(int dialogId);
}
