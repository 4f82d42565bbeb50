package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvovex.internetbox.dialog.EditTextDialog;

/**
 * Forwards edits of the dialog's text field to the dialog, so its save button colour follows
 * whether the field is empty. The other two callbacks do nothing.
 */
public class TimeUtils implements TextWatcher {

    public final EditTextDialog dialog;

    public TimeUtils(EditTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        EditTextDialog.refreshButtonColor(dialog);
    }
}
