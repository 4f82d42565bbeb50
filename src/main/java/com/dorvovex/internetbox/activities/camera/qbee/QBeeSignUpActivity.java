/*
 * Runs account registration. onLoginBtnClick trims the three inputs into the inherited username
 * and password fields and the email field, validateFields checks them, and valid input opens
 * LicenseQbeeActivity with request code 0. Only when that screen returns RESULT_OK does
 * onActivityResult call registerAccount with the stored values, so those fields must survive until
 * then. SignUpCallback then calls continueRegistration, which either clears recording status and
 * navigates onward when the service has credentials, or shows a welcome dialog. Focus listeners
 * show format hints, and server error codes map to messages while all inputs are marked as errors.
 */
package com.dorvovex.internetbox.activities.camera.qbee;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.AddNewDeviceActivity;
import com.dorvovex.internetbox.activities.licenses.LicenseQbeeActivity;
import com.dorvovex.internetbox.activities.wizards.QbeeCameraAddActivity;
import com.dorvovex.internetbox.views.widgets.QBeeEditText;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;

import app.json.ErrorConsumer;
import com.weldenor.homeapi.responses.BaseResponse;
import app.camera.qbee.handlers.SignUpToLoginCallback;
import app.ui.DialogFactory;
import app.ui.NavigationUtils;

public class QBeeSignUpActivity extends BaseQBeeLoginActivity {
    public QBeeEditText username_tv;
    public QBeeEditText password_tv;
    public QBeeEditText email_tv;
    public TextView confirmMessage;

    public String email;

    @Override
    public String getTrackingName() {
        return AppHolder.getString(R.string.analytics_Register);
    }

    public final boolean isAnyFieldEmpty(String username, String password, String email) {
        return TextUtils.isEmpty(username) || TextUtils.isEmpty(password) || TextUtils.isEmpty(email);
    }

    /**
     * Returns true only when all checks pass. Empty fields are checked first, and every empty
     * field is marked at once. Otherwise checking stops at the first failure in the order
     * username, password, email, so only one field is flagged. Example: username "ab" with the
     * other fields valid gives the 3–64 character message on the username field alone.
     */
    public final boolean validateFields(String username, String password, String email) {
        boolean result = true;
        if (isAnyFieldEmpty(username, password, email)) {
            showErrorMessage(R.string.FormFieldsNotFilled);
            if (TextUtils.isEmpty(username)) {
                username_tv.showErrorStyle();
            }
            if (TextUtils.isEmpty(password)) {
                password_tv.showErrorStyle();
            }
            if (TextUtils.isEmpty(email)) {
                email_tv.showErrorStyle();
            }
            result = false;
        } else if (!isValidUsername(username)) {
            showErrorMessage(R.string.Username3_64chars);
            username_tv.showErrorStyle();
            result = false;
        } else if (!isValidPassword(password)) {
            showErrorMessage(R.string.Password8characters);
            password_tv.showErrorStyle();
            result = false;
        } else if (!isValidEmail(email)) {
            showErrorMessage(R.string.EmailInvalid);
            email_tv.showErrorStyle();
            result = false;
        }
        return result;
    }

    /**
     * With stored credentials it clears recording status and hides the screen; on success the
     * screen navigates at the level held in navigationLevel. Without credentials the user goes
     * through the welcome dialog.
     */
    public void continueRegistration() {
        if (service.hasCredentials()) {
            service.clearRecordingStatus(new NavigateCallback(this, navigationLevel));
            hideScreen();
        } else {
            showWelcomeDialog();
        }
    }

    public final void showWelcomeDialog() {
        BaseDialogUtils.showDialog(DialogFactory.showMessageDialog(R.string.Welcome, R.string.RegisterSuccess, new SignUpToLoginCallback(this)));
    }

    /**
     * Shows its hint whenever the field gains or loses focus, since hasFocus is not checked; with
     * showOnFocus false it does nothing.
     */
    private class FocusHintListener implements View.OnFocusChangeListener {

        public final int messageRes;
        public final boolean showOnFocus;

        public FocusHintListener(@StringRes int messageRes, boolean showHintOnFocus) {
            this.messageRes = messageRes;
            showOnFocus = showHintOnFocus;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (showOnFocus) {
                showNeutralMessage(messageRes);
            }
        }
    }

    /**
     * On success runs continueRegistration and then refreshScreen, skipping both when no activity
     * is attached.
     */
    static class SignUpCallback extends ErrorConsumer<BaseResponse> {

        public SignUpCallback(ErrorConsumer.Callback2 callback) {
            super(callback);
        }

        @Override
        public void onSuccess(BaseResponse response) {
            QBeeSignUpActivity signUpActivity = (QBeeSignUpActivity) getCallback();
            if (signUpActivity != null) {
                signUpActivity.continueRegistration();
                signUpActivity.refreshScreen();
            }
        }
    }

    /**
     * On success builds a bundle with the navigation level and skipIntro set to true. An
     * authorized session clears the stack to AddNewDeviceActivity, which gets no bundle, and then
     * opens QbeeCameraAddActivity with the bundle. Otherwise it opens the login screen with the
     * bundle.
     */
    private class NavigateCallback extends ErrorConsumer<BaseResponse> {

        public int navLevel;

        public NavigateCallback(BaseQBeeLoginActivity activity, int navLevel) {
            super(activity);
            this.navLevel = navLevel;
        }

        @Override
        public void onSuccess(BaseResponse response) {
            if (getCallback() != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("NAVIGATION_LEVEL", navLevel);
                bundle.putBoolean("skipIntro", true);

                if (((BaseQBeeLoginActivity) getCallback()).service.isSessionAuthorized()) {
                    NavigationUtils.changeActivityClearTop(AddNewDeviceActivity.class);
                    BaseNavigationUtils.changeActivity(QbeeCameraAddActivity.class, bundle);
                } else {
                    BaseNavigationUtils.changeActivity(QBeeLoginActivity.class, bundle);
                }
            }
        }
    }

    @Override
    public void onError(String error, String message) {
        super.onError(error, message);
        username_tv.showErrorStyle();
        password_tv.showErrorStyle();
        email_tv.showErrorStyle();
    }

    @Override
    public int getErrorMessageRes(String error, String message) {
        if (error != null) {
            switch (error) {
                case "FAILED_USERNAMETAKEN":
                    return R.string.UsernameTaken;
                case "FAILED_EMAILTAKEN":
                    return R.string.AnotherAccEmail;
                case "FAILED_EMAILINVALID":
                case "FAILED_EMAILPROBLEM":
                    return R.string.EmailInvalid;
                case "FAILED_USERNAMEINVALID":
                    return R.string.UsernameInvalid;
                default:
                    return super.getErrorMessageRes(error, message);
            }
        }
        return super.getErrorMessageRes(error, message);
    }

    public final boolean isValidEmail(String email) {
        return !(email.length() <= 0) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The lookaheads require at least 8 characters, one uppercase letter, and one digit or one of
     * @#$%^&!+=; any other characters are allowed. Example: "Abcdefg1" passes, while "abcdefg1"
     * fails for lacking an uppercase letter.
     */
    public final boolean isValidPassword(String password) {
        return !(password.length() <= 0)
                && password.matches("^(?=.{8,})(?=.*[A-Z])(?=.*[0-9@#$%^&!+=]).*$");
    }

    /**
     * The whole string must be 3 to 64 characters drawn from letters, digits, underscore, at sign,
     * dot and hyphen. "a b c" fails on its spaces.
     */
    public final boolean isValidUsername(String username) {
        return !(username.length() <= 0)
                && username.matches("^[A-Za-z0-9_@\\.-]{3,64}$");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the license screen started in onLoginBtnClick. Any other result,
        // including a cancel, leaves registration unsent.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            service.registerAccount(username, email, password, new SignUpCallback(this));
            // Reveals the authorization message and, when the title view exists, the title.
            authorization_message_tv.setVisibility(View.VISIBLE);
            if (title_tv != null) {
                title_tv.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onConfirmMessageClick() {
        NavigationUtils.openUrl(AppHolder.getString(R.string.QBeeGTC_URL));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        username_tv.setOnFocusChangeListener(new FocusHintListener(R.string.Username3_64chars, true));
        password_tv.setOnFocusChangeListener(new FocusHintListener(R.string.Password8characters, true));
        // The email listener is built with showOnFocus false, so focusing the email field changes
        // no message.
        email_tv.setOnFocusChangeListener(new FocusHintListener(R.string.EmailInvalid, false));
        @StringRes int messageResource = R.string.QbeeRegisterTermsAccept;

        String firstPartString = AppHolder.getString(messageResource);
        String secondPartString = AppHolder.getString(R.string.QbeeTermsAndConditionsLink);

        // Joins the two strings with one space and colors only the link part. The span starts at
        // the first part's length plus 1, skipping the space, and runs to the end. Example: a
        // 10-character first part and a 5-character link give a span from 11 to 16.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(firstPartString + " " + secondPartString);

        @ColorInt int color = AppHolder.getColor(R.color.water_blue);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannableStringBuilder.setSpan(colorSpan, firstPartString.length() + 1, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        confirmMessage.setText(spannableStringBuilder);
    }

    public void onLoginBtnClick() {
        // Trimmed values are stored in fields because onActivityResult later passes them to
        // registerAccount.
        username = username_tv.getText().toString().trim();
        password = password_tv.getText().toString().trim();
        email = email_tv.getText().toString().trim();

        if (validateFields(username, password, email)) {
            startActivityForResult(new Intent(QBeeSignUpActivity.this, LicenseQbeeActivity.class), 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qbee_register;
    }

    @Override
    public int getTitleId() {
        return R.string.QbeeRegister;
    }

}
