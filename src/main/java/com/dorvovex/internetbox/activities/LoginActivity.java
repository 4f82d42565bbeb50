/*
 * Login form that passes credentials to app.login, with this activity receiving the result through
 * the AuthorizationInterface callbacks. A text watcher enables the login button only when both
 * trimmed fields have text. Registration runs as a started-for-result activity whose reply either
 * counts as an immediate success or triggers a login with the returned credentials. On success the
 * intent that started login is passed on to HomeActivity; on failure a status code picks a dialog.
 */
package com.dorvovex.internetbox.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.AuthorizationInterface;
import com.dorvovex.internetbox.utils.DialogUtils;

public class LoginActivity extends HMActivity implements AuthorizationInterface {

    /**
     * Ids for the managed dialogs built in onCreateDialog and shown with showDialog.
     */
    private static final int DIALOG_LOGIN_EMPTY = 1;
    private static final int DIALOG_LOGIN_FAILED = 2;
    private static final int DIALOG_LOGIN_ERROR = 3;
    private static final int DIALOG_LOGIN_EXCESSIVE_ATTEMPS = 4;

    /**
     * Request code that onActivityResult uses to recognise the registration reply.
     */
    private static final int REGISTRATION_CODE = 0;

    private EditText emailEditText;
    private EditText passwordEditText;
    private CheckBox rememberMeCheckBox;
    private Button loginBtn;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle, R.layout.login);
        emailEditText = (EditText) findViewById(R.id.txt_email);
        passwordEditText = (EditText) findViewById(R.id.txt_password);
        rememberMeCheckBox = (CheckBox) findViewById(R.id.checkBox_rememberMe);

        loginBtn = (Button) findViewById(R.id.button_login);
        loginBtn.setOnClickListener(new OnLoginClickListener());
        setButtonListener(R.id.button_register, new OnRegisterClickListener());
        setButtonListener(R.id.button_forgot_password, new ChangeActivityListener(ResetPasswordActivity.class));
        emailEditText.addTextChangedListener(new OnFieldChangeListener());
        passwordEditText.addTextChangedListener(new OnFieldChangeListener());
        isKillable = false;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // An id with no case returns null.
        Dialog dialog = null;
        switch (id) {
            case DIALOG_LOGIN_EMPTY:
                dialog = createAlertDialog(R.string.Empty_name);
                break;
            case DIALOG_LOGIN_FAILED:
                dialog = createAlertDialog(R.string.Invalid_username_password);
                break;
            case DIALOG_LOGIN_ERROR:
                dialog = createAlertDialog(R.string.No_access);
                break;
            case DIALOG_LOGIN_EXCESSIVE_ATTEMPS:
                dialog = createAlertDialog(R.string.LoginExcessiveAttemptsTitle, R.string.LoginExcessiveAttempts);
                break;
        }
        return dialog;
    }

    @Override
    public void handleAuthSuccess() {
        // Extras, type and action of the starting intent are copied onto the home intent, so
        // whatever launched login reaches HomeActivity. finish() then removes login from the back
        // stack.
        Intent intent = getIntent();
        Intent i = new Intent(this, HomeActivity.class);
        i.putExtras(intent);
        i.setType(intent.getType());
        i.setAction(intent.getAction());
        startActivity(i);
        clearPassword();
        DialogUtils.dismissDialog(progressDialog);
        finish();
    }

    @Override
    public void handleAuthFailure(int status) {
        DialogUtils.dismissDialog(progressDialog);
        clearPassword();
        // Status 1 shows the invalid-credentials dialog, 5 the excessive-attempts dialog, and 6
        // calls app.passwordExpired(); any other value shows the generic no-access dialog.
        switch (status) {
            case 1:
                showDialog(DIALOG_LOGIN_FAILED);
                break;
            case 5:
                showDialog(DIALOG_LOGIN_EXCESSIVE_ATTEMPS);
                break;
            case 6:
                app.passwordExpired();
                break;
            default:
                showDialog(DIALOG_LOGIN_ERROR);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed registration returns without changes.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REGISTRATION_CODE:
                if (data == null)
                    break;
                // A true "showLocal" extra marks the user as logged in and goes straight to the
                // success path without sending credentials.
                if (data.getBooleanExtra("showLocal", false)) {
                    app.setLoggedIn(true);
                    handleAuthSuccess();
                    break;
                }

                String username = data.getStringExtra("username");
                String password = data.getStringExtra("password");

                // The returned credentials are used only if both are present, and always with
                // remember-me off.
                if (username != null && password != null)
                    app.login(this, username, password, false);
                break;
        }
    }

    private void clearPassword() {
        // Guards against a call before onCreate has bound the field.
        if (passwordEditText != null)
            passwordEditText.setText("");
    }

    class OnRegisterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent i = new Intent(LoginActivity.this, RegisterActivity.class);
            startActivityForResult(i, REGISTRATION_CODE);
        }
    }

    class OnLoginClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String email = LoginActivity.this.emailEditText.getText().toString().trim();
            String password = LoginActivity.this.passwordEditText.getText().toString().trim();

            // Needed even with the watcher, because the watcher runs only after an edit and the
            // button starts enabled. For example, "   " trims to "" and gets the empty-field
            // dialog.
            if (email.equals("") || password.equals("")) {
                showDialog(DIALOG_LOGIN_EMPTY);
                passwordEditText.setText("");
            } else {
                boolean rememberMe = rememberMeCheckBox.isChecked();
                // The loading dialog opened here is dismissed by handleAuthSuccess or
                // handleAuthFailure.
                showLoadingDialog();
                app.login(LoginActivity.this, email, password, rememberMe);
            }
        }
    }

    class OnFieldChangeListener implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are re-read on every change to either one, so the button state always
            // reflects the pair.
            String email = emailEditText.getText().toString().trim();
            String password = passwordEditText.getText().toString().trim();

            if (email.isEmpty() || password.isEmpty()) {
                loginBtn.setEnabled(false);
            } else {
                loginBtn.setEnabled(true);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
