/*
 * Callback for the outcome of a dialog, keyed by its integer tag.
 */
package nl.symevan.homengti.internal.dialog;

public interface OnDialogClickListener {

    void onPositiveClick(int tag);

    void onNegativeClick(int tag);

    void onDialogCancel(int tag);

    void onNeutralClick(int tag);
}
