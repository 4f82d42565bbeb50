/*
 * Collects an email and password for a new account, validates them on tap and sends them to
 * app.register, then handles the RegisterInterface result callbacks. Failures open an alert whose
 * dialog id is the returned status. Success returns the trimmed credentials to the calling
 * activity in the result intent and finishes. The first time the password field gains focus, the
 * password requirements alert is shown once, guarded by passwordRequirmentsDisplayed. A text
 * watcher on both fields enables the register button only while both trimmed values are non-empty.
 */
package com.dorvovex.internetbox.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.RegisterInterface;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.swisscomutils.utils.MobileUtils;

public class RegisterActivity extends HMActivity implements RegisterInterface {
    /**
     * Used as a dialog id alongside the registration status codes; status 7 builds the same
     * requirements dialog.
     */
    public static final int DIALOG_PASSWORD_REQIREMENTS = 11;
    private static final String TAG = "RegisterActivity";

    private EditText emailEditText;
    private EditText passwordEditText;
    private CheckBox rememberMeCheckBox;
    private Button registerBtn;
    
    /**
     * Set once the requirements alert has been requested from the focus listener; onCreateDialog
     * also reads it to pick that alert's button label.
     */
    private boolean passwordRequirmentsDisplayed;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle, R.layout.register);

        emailEditText = (EditText)findViewById(R.id.txt_email);
        passwordEditText = (EditText)findViewById(R.id.txt_password);
        rememberMeCheckBox = (CheckBox)findViewById(R.id.checkBox_rememberMe);
        
        registerBtn = (Button)findViewById(R.id.button_register);        
        registerBtn.setOnClickListener(new OnRegisterClickListener());
        
        emailEditText.addTextChangedListener(new OnFieldChangeListener());
        passwordEditText.addTextChangedListener(new OnFieldChangeListener());
        passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // showDialog runs before the flag is set, so when onCreateDialog first builds this
                // dialog the flag is still false and the button reads Continue; managed dialogs
                // are then reused, keeping that label.
                if (!passwordRequirmentsDisplayed && hasFocus) {
                    showDialog(DIALOG_PASSWORD_REQIREMENTS);
                    passwordRequirmentsDisplayed = true;
                }
            }
        });
    }

    private String validateField(int id, int msgId, boolean isEmail) {
        String text = null;
        EditText editField = (EditText)findViewById(id);
        text = editField.getText().toString().trim();
        if (text.equals("")) {
            editField.setError(getString(msgId));
            text = null;
        } else if (isEmail && !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            editField.setError(getString(R.string.Register_email_invalid));
            text = null;
        } else {
            editField.setError(null);
        }
        return text;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog ret = null;
        switch (id) {
        case 0:
            // Confirming finishes this activity with RESULT_OK and a "showLocal" extra set to
            // true, leaving the caller to act on it.
            ret = createConfirmationDialog(R.string.Local_device_title, null, 
                    new DialogInterface.OnClickListener() {
                
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.cancel();
                    Intent intent = new Intent();
                    intent.putExtra("showLocal", true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            break;

        case 1:
            ret = createAlertDialog(R.string.Register_failed_title, R.string.Register_failed_msg);
            break;
        case 2:
            ret = createAlertDialog(R.string.Register_failed_title, R.string.Register_error_msg);
            break;
        case 3:
        case 5:
            ret = createAlertDialog(R.string.Register_failed_title, R.string.Register_email_invalid);
            break;
        case 4:
        case 6:
            ret = createAlertDialog(R.string.Register_failed_title, R.string.Register_email_taken);
            break;
        case 10:
            ret = createAlertDialog(R.string.Register_failed_title, R.string.Register_unexpected_error_msg);
            break;
        case 7:
        case DIALOG_PASSWORD_REQIREMENTS:
            ret = createAlertDialog(R.string.PasswordInformationTitle, 
                    R.string.PasswordInformationBody, passwordRequirmentsDisplayed ? R.string.OK : R.string.Continue); 
            break;
        // Other ids yield no dialog.
        default:
            break;
        }

        return ret;
    }

    @Override
    public void handleRegistrationFailure(int status) {
        DialogUtils.dismissDialog(progressDialog);

        // The status itself is the dialog id, so 3 and 5 give the same invalid-email alert and 4
        // and 6 the email-taken alert.
        showDialog(status);
    }

    @Override
    public void handleRegistrationSuccess() {
        DialogUtils.dismissDialog(progressDialog);

        // close the registration activity immediately and
        // return the credentials to the caller
        Intent intent = new Intent();
        // Read again from the fields rather than from the validated values; trimming keeps them
        // equal to what validateField passed to app.register.
        intent.putExtra("username", emailEditText.getText().toString().trim());
        intent.putExtra("password", passwordEditText.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    class OnRegisterClickListener implements View.OnClickListener {
        public void onClick(View v) {
            // The password is validated only if the email passes, so one tap marks at most one
            // field with an error.
            String email = validateField(R.id.txt_email, R.string.Register_email_empty, true);

            if (email != null) {
                String password = validateField(R.id.txt_password, 
                        R.string.PasswordInformationBody, false);
                
                if (password != null) {
                    showLoadingDialog();

                    // The loading dialog shown just before is dismissed by either result callback.
                    app.register(RegisterActivity.this, MobileUtils.getMobileName(), "", email, password);
                }
            }
        }
    }

    class OnFieldChangeListener implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            String email = emailEditText.getText().toString().trim();
            String password = passwordEditText.getText().toString().trim();

            if (!email.isEmpty() && !password.isEmpty())
                registerBtn.setEnabled(true);
            else
                registerBtn.setEnabled(false);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }
    }
}
