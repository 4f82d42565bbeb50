/*
 * Shows a password prompt with OK and Cancel buttons and an optional change-password link, and
 * reports each choice to an OnLoginListener. create reads the link flag from the bundle, builds
 * the dialog with OK disabled, then runs setupListeners, which binds the views and attaches the
 * button and link handlers. OK becomes usable through handlePasswordEditTextChanged once the
 * password field holds text.
 */
package com.dorvovex.internetbox.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

import com.afollestad.materialdialogs.MaterialDialog;

public class LoginDialog extends MaterialDialog {

    public TextView changePassword;
    public EditText passwordEdit;

    public boolean changePasswordEnabled;
    public OnLoginListener loginListener;

    public void handlePasswordEditTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every text change; deleting the last character leaves length 0 and disables OK
        // again.
        getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setEnabled(s.length() != 0);
    }

    public String getPassword() {
        return passwordEdit.getText().toString();
    }

    public final void setupListeners() {
        View v = getView();
        ButterKnife.bind(this, v);
        // The layout's own buttons are the settings library's dialog's; this one has the builder's.
        v.findViewById(R.id.dialog_negative_button).setVisibility(View.GONE);
        v.findViewById(R.id.dialog_positive_button).setVisibility(View.GONE);
        passwordEdit.setOnFocusChangeListener((v12, hasFocus) -> {
            if (hasFocus) {
                // Forces the soft keyboard to show whenever the password field gains focus.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });

        builder.onPositive((dialog, which) -> {
            if (loginListener != null) {
                // The listener runs before dismiss, so it can read getPassword while the field is
                // still bound.
                loginListener.onLogin(LoginDialog.this);
            }
            dismiss();
        });

        builder.onNegative((dialogInterface, i) -> {
            if (loginListener != null) {
                loginListener.onLoginCancelled(LoginDialog.this);
            }
            // Uses cancel rather than dismiss, so any cancel listener set on the dialog also runs
            // before it closes.
            cancel();
        });

        if (changePasswordEnabled) {
            changePassword.setOnClickListener(v1 -> {
                if (loginListener != null) {
                    loginListener.onChangePassword(LoginDialog.this);
                }
                dismiss();
            });
        } else {
            changePassword.setVisibility(View.GONE);
        }
    }

    public static LoginDialog create(MaterialDialog.Builder builder, Bundle args) {
        boolean changePasswordEnabled = true;
        // With no bundle, or no such key in it, the link stays enabled.
        if (args != null) {
            changePasswordEnabled = args.getBoolean("PASS_CHNG_ENABLED", true);
        }
        builder.customView(R.layout.login_dialog, false);
        builder.title(R.string.login_dialog_title);
        builder.positiveText(R.string.OK);
        builder.negativeText(R.string.Cancel);

        LoginDialog dialog = new LoginDialog(builder);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setEnabled(false);
        // Must be set before setupListeners, which reads it to either wire the link or hide it.
        dialog.changePasswordEnabled = changePasswordEnabled;
        dialog.setupListeners();
        return dialog;
    }

    public LoginDialog(MaterialDialog.Builder builder) {
        super(builder);
    }

    public void setLoginListener(OnLoginListener listener) {
        this.loginListener = listener;
    }

    public interface OnLoginListener {
        void onLogin(LoginDialog dialog);

        void onChangePassword(LoginDialog dialog);

        void onLoginCancelled(LoginDialog dialog);
    }
}
