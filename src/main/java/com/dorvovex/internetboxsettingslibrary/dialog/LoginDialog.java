package com.dorvovex.internetboxsettingslibrary.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.swisscomutils.dialog.BaseDialogFragment;

/**
 * Dialog with a single password field and 2 buttons, ok and cancel.
 *
 * @see Activity
 */
public class LoginDialog extends BaseDialogFragment {

    /** Boolean to indicate if the "Change your Password" button should be enabled or not */
    public static final String ARG_PASSWORD_CHANGE_ENABLED = "PASS_CHNG_ENABLED";

    /** Listener for myself */
    private LoginDialogListener mListener;

    /** The entered password */
    private EditText passwordEdit;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The change-password link is enabled when there are no arguments or the key is absent.
        boolean passwordChangeEnabled = true;
        if (getArguments() != null) {
            passwordChangeEnabled = getArguments().getBoolean(ARG_PASSWORD_CHANGE_ENABLED, true);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View rootView = inflater.inflate(R.layout.login_dialog, null);

        builder.setView(rootView);

        Button b = (Button) rootView.findViewById(R.id.dialog_positive_button);
        b.setText(getString(R.string.OK));
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLoginDialogOkClick(LoginDialog.this);
                }
                dismiss();
            }
        });

        b = (Button) rootView.findViewById(R.id.dialog_negative_button);
        b.setText(getString(R.string.Cancel));
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLoginDialogCancelClick(LoginDialog.this);
                }
                // cancel() instead of dismiss(), so cancel handling runs as well as the close.
                getDialog().cancel();
            }
        });

        TextView changePassword = (TextView) rootView.findViewById(R.id.login_dialog_change_password);
        if (passwordChangeEnabled) {
            changePassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onChangePasswordClick(LoginDialog.this);
                    }
                    dismiss();
                }
            });
        } else {
            // When disabled, the link is hidden and gets no click handler.
            changePassword.setVisibility(View.GONE);
        }

        passwordEdit = (EditText) rootView.findViewById(R.id.login_dialog_password);
		passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Shows the keyboard when the field gets focus. dialog is assigned below,
					// before any focus change can fire.
					dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

				}
			}
		});

        dialog = builder.create();
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface (= use as secondary listener)
        if (mListener == null){
            try {
                // Instantiate the LoginDialogListener so we can send events to the host
                mListener = (LoginDialogListener) activity;
            } catch (ClassCastException e) {
                // The activity doesn't implement the interface
            }
        }
    }

    public void setListener(LoginDialogListener listener) {
        this.mListener = listener;
    }

    /**
     * Valid only after onCreateDialog; before that passwordEdit is null.
     */
    public String getPassword() {
        return passwordEdit.getText().toString();
    }

    public EditText getPasswordEditText() {
        return passwordEdit;
    }

    /**
     * All activities that use a LoginDialog should implement this interface.
     * When the user presses a button the corresponding method with this dialog as a parameter is called on the activity.
     *
     * @see Activity
     */
    public interface LoginDialogListener {
        /** When the user presses OK the method is called on the listener */
        void onLoginDialogOkClick(LoginDialog dialog);
        /** When the user presses Cancel the method is called on the listener */
        void onLoginDialogCancelClick(LoginDialog dialog);
        /** When the user presses Change Password the method is called on the listener */
        void onChangePasswordClick(LoginDialog dialog);
    }
}
