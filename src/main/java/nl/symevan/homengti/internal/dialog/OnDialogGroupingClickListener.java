/*
 * Callback for a group choice, with its index and dialog tag.
 */
package nl.symevan.homengti.internal.dialog;

public interface OnDialogGroupingClickListener {
    void onGroupSelected(int index, int tag);
}
