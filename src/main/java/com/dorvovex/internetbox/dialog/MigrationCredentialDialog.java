package com.dorvovex.internetbox.dialog;

import android.text.TextWatcher;
import android.widget.Button;

import com.dorvovex.internetbox.views.widgets.EditTextWithError;

import app.dialogs.FullHeightDialog;

/**
 * Fields are assigned by MigrationCredentialDialog_ViewBinding, which also attaches the button
 * click listeners.
 */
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

    protected MigrationCredentialDialog() {
        super(null);
    }
}
