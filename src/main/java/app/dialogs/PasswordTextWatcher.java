/*
 * Text watcher for the login dialog's password field. It passes every text change, with its
 * position and length arguments unchanged, to LoginDialog.handlePasswordEditTextChanged; the
 * before and after callbacks do nothing.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorvovex.internetbox.dialog.LoginDialog;
import com.dorvovex.internetbox.dialog.LoginDialog_ViewBinding;

public class PasswordTextWatcher implements TextWatcher {

    public final LoginDialog_ViewBinding binding;
    public final LoginDialog dialog;

    public PasswordTextWatcher(LoginDialog_ViewBinding binding,
            LoginDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }


    /**
     * Called once the text has changed; for example, typing one character at index 4 arrives as
     * start 4, before 0, count 1.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        dialog.handlePasswordEditTextChanged(charSequence, start, before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
