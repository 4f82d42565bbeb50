/*
 * Holds the email and password inputs and the accept and decline buttons of a credential dialog
 * built on FullHeightDialog. As a TextWatcher, it keeps the accept button enabled only while both
 * inputs contain text. Its binding class supplies the views and the click handlers.
 */
package com.dorvovex.internetbox.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

import com.dorvovex.internetbox.views.widgets.EditTextWithError;

import app.dialogs.FullHeightDialog;

public class MigrationCredentialDialog extends FullHeightDialog implements TextWatcher {

    public Button acceptButton;

    public Button declineButton;

    public EditTextWithError emailInput;

    public EditTextWithError passwordInput;

    public void onAcceptButtonClicked() {
        throw null;
    }

    public void onDeclineButtonClicked() {
        throw null;
    }

    /**
     * Only afterTextChanged acts; this method and onTextChanged exist because TextWatcher requires
     * them.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Like LoginDialog's password field: accepting needs both an email and a password.
     */
    @Override
    public void afterTextChanged(Editable s) {
        acceptButton.setEnabled(!TextUtils.isEmpty(emailInput.getText()) && !TextUtils.isEmpty(passwordInput.getText()));
    }

    protected MigrationCredentialDialog() {
        super(null);
    }
}
