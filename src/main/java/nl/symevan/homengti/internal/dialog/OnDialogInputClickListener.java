/*
 * Callback for input dialogs: confirm, submit with text, or cancel.
 */
package nl.symevan.homengti.internal.dialog;

public interface OnDialogInputClickListener {

    void onInputConfirmed(int tag);

    void onInputSubmitted(int tag, String input);

    void onInputCancelled(int tag);
}
