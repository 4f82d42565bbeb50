/*
 * Login form for QBee. The button handler reads both fields. If either is empty, it shows
 * FormFieldsNotFilled and marks each empty field. Otherwise showProgress disables the form through
 * onLoginStarted, and submitLogin sends the credentials. On error both fields get the error style
 * and hideProgress re-enables the form. Each resume shows the keyboard for the password field if
 * it has text, else for the username field.
 */
package com.dorvovex.internetbox.activities.camera.qbee;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.QBeeEditText;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;

public class QBeeLoginActivity extends BaseQBeeLoginActivity {
    public QBeeEditText username_tv;

    public QBeeEditText password_tv;

    public Button login_bt;

    public TextView forgot_bt;

    @Override
    public String getTrackingName() {
        // A non-empty name makes the base class track this page.
        return AppHolder.getString(R.string.analytics_Login);
    }

    @Override
    public void onLoginStarted() {
        setFormEnabled(false);
    }

    @Override
    public void onLoginFinished() {
        setFormEnabled(true);
    }

    public final void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) AppHolder.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED, together with the visible soft-input mode, keeps the keyboard up for the
        // given field.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onError(String tag, String serverCode) {
        // The superclass step hides progress and shows the mapped message before the fields are
        // styled.
        super.onError(tag, serverCode);

        username_tv.showErrorStyle();
        password_tv.showErrorStyle();
    }

    public void onLoginBtnClick() {
        username = username_tv.getText();
        password = password_tv.getText();

        if (hasEmptyFields(username, password)) {
            showErrorMessage(R.string.FormFieldsNotFilled);

            // Example: username "a" with an empty password marks only the password field.
            if (TextUtils.isEmpty(username)) {
                username_tv.showErrorStyle();
            }
            if (TextUtils.isEmpty(password)) {
                password_tv.showErrorStyle();
            }
        } else {
            showProgress();
            submitLogin();
        }
    }

    public final boolean hasEmptyFields(String username, String password) {
        return TextUtils.isEmpty(username) || TextUtils.isEmpty(password);
    }

    public final void setFormEnabled(boolean isEnabled) {
        username_tv.setEnabled(isEnabled);
        password_tv.setEnabled(isEnabled);
        login_bt.setEnabled(isEnabled);
        forgot_bt.setEnabled(isEnabled);
    }

    public void onForgotPasswordBtnClick() {
        // Opens QBeeResetPasswordActivity directly, with a bundle carrying the current navigation
        // level.
        BaseNavigationUtils.changeActivity(QBeeResetPasswordActivity.class, createNavigationBundle());
    }

    @Override
    public void onResume() {
        super.onResume();

        // If both fields are empty, no keyboard is shown.
        if (!password_tv.getText().isEmpty()) {
            showKeyboard(password_tv);
        } else if (!username_tv.getText().isEmpty()) {
            showKeyboard(username_tv);
        }
    }
}
