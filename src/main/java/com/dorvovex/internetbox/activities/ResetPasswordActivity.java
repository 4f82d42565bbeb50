/*
 * Asks for an account email, validates it and passes it to app.resetPassword behind a loading
 * dialog. A failure callback dismisses that dialog and always shows the unregistered-email alert,
 * whatever reason it carries, only logging the reason. Success replaces the form with the
 * reset_password_success layout. A text watcher enables the reset button only while the trimmed
 * email is non-empty.
 */
package com.dorvovex.internetbox.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.swisscomutils.utils.Log;

public class ResetPasswordActivity extends HMActivity {

    private static final int DIALOG_LOCAL_DEVICE_AVAILABLE = 5;
    private static final String TAG = "ResetPasswordActivity";
    /**
     * This is the only dialog id onCreateDialog builds; every other id yields null.
     */
    private static final int UNREGISTERD_EMAIL = 0;

    private EditText emailEditText;
    private Button resetPasswordBtn;

    private boolean receiverRegistered;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle, R.layout.reset_password);

        emailEditText = (EditText)findViewById(R.id.txt_email);
        emailEditText.addTextChangedListener(new OnFieldChangeListener());
        
        resetPasswordBtn = (Button)findViewById(R.id.button_reset_password);
        resetPasswordBtn.setOnClickListener(new OnResetPasswordClickListener());
    }

    /**
     * Same rules as in RegisterActivity: returns the trimmed text on success, or null plus a field
     * error when the text is empty or, for email fields, does not match Patterns.EMAIL_ADDRESS.
     */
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
        case UNREGISTERD_EMAIL:
            ret = createAlertDialog(R.string.unregistered_email, R.string.unregistered_email_msg);
            break;
        }

        return ret;
    }

    public void handleResetPasswordFailure(String reason) {
        DialogUtils.dismissDialog(progressDialog);

        // Managed dialogs build this alert once and reuse it on later failures.
        showDialog(UNREGISTERD_EMAIL);

        Log.d(TAG, "Reset password failure, reason: " + reason);
    }

    public void handleResetPasswordSuccess() {
        DialogUtils.dismissDialog(progressDialog);

        // After this swap the email field and reset button are no longer on screen.
        setContentView(R.layout.reset_password_success);

        Log.d(TAG, "Reset password success");
    }

    class OnResetPasswordClickListener implements View.OnClickListener {
        public void onClick(View v) {
            // The validated email is what gets sent as the username.
            String username = validateField(R.id.txt_email, R.string.Register_email_empty, true);

            if (username != null) {
                showLoadingDialog();

                app.resetPassword(username);
            }
        }
    }

    class OnFieldChangeListener implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            String email = emailEditText.getText().toString().trim();
            // Runs after each edit, so spaces alone keep the button disabled.
            resetPasswordBtn.setEnabled(!email.isEmpty());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }
    }
}
