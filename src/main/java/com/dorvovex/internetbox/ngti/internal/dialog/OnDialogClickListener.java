/*
 * Callbacks for up to four dialog buttons; each receives the id of the dialog concerned.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

public interface OnDialogClickListener {
    void onFirstButtonClick(int dialogId);
    void onSecondButtonClick(int dialogId);
    void onThirdButtonClick(int dialogId);
    void onFourthButtonClick(int dialogId);
}
