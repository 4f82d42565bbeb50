/*
 * Drives the forgot-password screen. The user enters an email or a username, chosen by the
 * "isEmail" intent extra, which defaults to true. validateInput checks the value and writes its
 * result into message_tv. A valid value goes to service.resetPassword, with the other argument
 * left null. On success ResetPasswordCallback calls showResetLinkSent, which sets linkSent so that
 * the same confirm button then returns to QBeeLoginActivity instead of sending again. The binding
 * class fills the view fields before onCreate uses them and routes confirm clicks to
 * onResetPasswordBtnClick, while getErrorMessageRes and onError turn server error codes into red
 * messages.
 */
package com.dorvovex.internetbox.activities.camera.qbee;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.QBeeEditText;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;

import app.json.ErrorConsumer;
import com.weldenor.homeapi.responses.BaseResponse;
public class QBeeResetPasswordActivity extends BaseQBeeActivity {
    public TextView message_tv;
    public Button confirm_bt;
    public QBeeEditText user_tv;

    public boolean linkSent;
    public boolean isEmail;
    public String userInput;

    @Override
    public String getTrackingName() {
        return AppHolder.getString(R.string.analytics_ForgotPassword);
    }

    /**
     * Switches the screen to its post-send state. The message shows the success text followed by
     * the entered value on a new line, the input is hidden and the button is relabelled. Setting
     * linkSent makes the next click go back to login. The level 3 analytics path is set before
     * trackNavigation is called.
     */
    public void showResetLinkSent() {
        AppImmersionTrackingHelper.setAtLevel(3, AppHolder.getString(R.string.analytics_RetrieveResetLink));
        TrackingHelper.trackNavigation();
        linkSent = true;
        // user_tv still holds the submitted text at this point, because it is only hidden on the
        // next line.
        String message = String.format("%s\n%s", getString(R.string.PasswordChangeSuccess), user_tv.getText());
        message_tv.setText(message);
        user_tv.setVisibility(View.GONE);
        confirm_bt.setText(R.string.ReturnToLogin);
        confirm_bt.setContentDescription(AppHolder.getString(R.string.analytics_ReturnToLogin));
        ActivityUtils.hideKeyboard();
    }

    @Override
    public void onError(String error, String message) {
        showMessage(getErrorMessageRes(error, message), AppHolder.getColor(R.color.pinkish_red));
        user_tv.showErrorStyle();
    }


    @Override
    public int getErrorMessageRes(String error, String message) {
        if (error != null) {
            switch (error) {
                case "INCORRECTUSERNAME":
                    return R.string.UsernameInvalid;
                case "INCORRECTEMAIL":
                    return R.string.EmaiIncorrect;
                default:
                    return super.getErrorMessageRes(error, message);
            }
        }
        return super.getErrorMessageRes(error, message);
    }

    // Returns true when the input is invalid
    public final boolean validateInput(String value) {
        @StringRes int errorResId;
        boolean error;
        // Checks run in order: empty email, empty username, malformed email. Usernames get no
        // check beyond emptiness.
        if (isEmail && TextUtils.isEmpty(value)) {
            error = true;
            errorResId = R.string.EmailCannotBeEmpty;
        } else if (!isEmail && TextUtils.isEmpty(value)) {
            error = true;
            errorResId = R.string.UsernameCannotBeEmpty;
        } else if (isEmail && isInvalidEmail(value)) {
            error = true;
            errorResId = R.string.EmailInvalid;
        } else {
            error = false;
            errorResId = R.string.ResetPasswordWithEmailMessage;
        }
        // The message line is always overwritten: red with the error text, or black with the
        // default prompt when the input is valid.
        @ColorRes int colorRes = error ? R.color.pinkish_red : R.color.black;
        showMessage(errorResId, AppHolder.getColor(colorRes));
        return error;
    }

    public final boolean isInvalidEmail(String email) {
        // Uses the platform email pattern. An empty string does not match, though validateInput
        // tests emptiness first.
        return !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A missing extra means email mode, so the hint, the validation and the request field all
        // default to email.
        isEmail = getIntent().getBooleanExtra("isEmail", true);

        int confirmTextRes;
        if (isEmail) {
            user_tv.setHint(R.string.Email);
            confirmTextRes = R.string.ResetPasswordWithEmailMessage;
        } else {
            user_tv.setHint(R.string.Username);
            confirmTextRes = R.string.EnterEmailForPasswordReset;
        }
        message_tv.setText(confirmTextRes);
    }

    /**
     * One button with two roles, chosen by linkSent. Before success it validates and submits.
     * After success it opens login with FLAG_ACTIVITY_CLEAR_TOP, so an existing login activity in
     * the task is reused and the activities above it are removed.
     */
    public void onResetPasswordBtnClick() {
        if (!linkSent) {
            userInput = user_tv.getText().toString();
            if (validateInput(userInput)) {
                user_tv.showErrorStyle();
            } else {
                // Exactly one of email and username is non-null, matching the current mode.
                String email = isEmail ? userInput : null;
                String username = !isEmail ? userInput : null;
                service.resetPassword(email, username, new ResetPasswordCallback(this));
            }
        } else {
            Intent intent = new Intent(QBeeResetPasswordActivity.this, QBeeLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Takes a resolved color value, not a resource id; callers resolve it first through
     * AppHolder.getColor.
     */
    public void showMessage(@StringRes int message, @ColorInt int color) {
        message_tv.setText(message);
        message_tv.setTextColor(color);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qbee_forget_passsword;
    }


    @Override
    public int getTitleId() {
        return R.string.ForgetQbeePassword;
    }

    /**
     * Static nested class that reaches the activity only through ErrorConsumer's callback
     * reference. The null check drops the result when getCallback yields no activity.
     */
    static class ResetPasswordCallback extends ErrorConsumer<BaseResponse> {
        public ResetPasswordCallback(QBeeResetPasswordActivity activity) {
            super(activity);
        }

        @Override
        public void onSuccess(BaseResponse response) {
            QBeeResetPasswordActivity activity = (QBeeResetPasswordActivity) getCallback();
            if (activity != null) {
                activity.showResetLinkSent();
            }
        }
    }
}
