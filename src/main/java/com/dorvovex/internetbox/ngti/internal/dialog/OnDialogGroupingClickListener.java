/*
 * Callback carrying a dialog's id and the id of the chosen group option.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

public interface OnDialogGroupingClickListener {
    void onGroupItemClick(int dialogId, int optionId);
}
