/*
 * Turns save on for a dialog input view while the typed text is non-empty and differs from the
 * view's current text, and turns it off otherwise. Only onTextChanged does work; the other two
 * callbacks are empty.
 */
package dialog.progress;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogInputView;

public class DialogInputWatcher implements TextWatcher{
    
    public final DialogInputView dialogInput;

    public DialogInputWatcher(DialogInputView dialogInput) {
        this.dialogInput = dialogInput;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Example: if the current text is "home", typing "home" or clearing the field turns save
        // off, while "home2" turns it on.
        if (!s.toString().isEmpty() && !s.toString().equals(DialogInputView.getCurrentText(dialogInput))) {
            DialogInputView.setSaveEnabled(dialogInput,true);
        } else {
            DialogInputView.setSaveEnabled(dialogInput,false);
        }
    }
}
