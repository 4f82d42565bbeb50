/*
 * Shared login logic for QBee screens. A subclass fills username and password, calls showProgress,
 * then calls submitLogin, which hands the credentials to the controller along with a
 * LoginCallback. On success the callback checks the controller session. If the session is
 * authorized and data was already available, it clears that flag and closes this screen. If it is
 * authorized without data, it clears back to AddNewDeviceActivity and opens the camera-add wizard.
 * Otherwise it routes to onError, which hides progress and shows a red message mapped from the
 * status tag.
 */
package com.dorvovex.internetbox.activities.camera.qbee;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.AddNewDeviceActivity;
import com.dorvovex.internetbox.activities.wizards.QbeeCameraAddActivity;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;

import app.ui.NavigationUtils;
import app.json.ErrorConsumer;
import com.weldenor.homeapi.responses.BaseResponse;
public abstract class BaseQBeeLoginActivity extends BaseQBeeActivity {
    public String username;
    public String password;
    public TextView authorization_message_tv;
    public View title_tv;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display awake while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Runs after the base onCreate and sets the level one deeper than the caller's.
        readNavigationLevel();
    }

    /**
     * Captures the navigation level at submit time, so the wizard bundle uses the value that was
     * current when login was sent.
     */
    private class LoginCallback extends ErrorConsumer<BaseResponse> {
        public int navigationLevel;

        public LoginCallback(BaseQBeeLoginActivity activity, int navigationLevel) {
            super(activity);
            this.navigationLevel = navigationLevel;
        }

        @Override
        public void onSuccess(BaseResponse baseResponse) {
            // Does nothing at all when getCallback() returns null.
            if (getCallback() != null) {

                Bundle bundle = new Bundle();
                bundle.putInt("NAVIGATION_LEVEL", navigationLevel);
                // The wizard receives skipIntro set to true together with the captured level.
                bundle.putBoolean("skipIntro", true);

                if (BaseQBeeLoginActivity.this.service.isSessionAuthorized()) {
                    if (BaseQBeeLoginActivity.this.service.isDataAvailable()) {
                        // The flag is cleared before closing, so a later success with the same
                        // controller state takes the wizard branch instead.
                        BaseQBeeLoginActivity.this.service.setDataAvailable(false);
                        BaseQBeeLoginActivity.this.finish();
                    } else {
                        // First clears the stack back to AddNewDeviceActivity, then pushes the add
                        // wizard on top of it.
                        NavigationUtils.changeActivityClearTop(AddNewDeviceActivity.class);
                        BaseNavigationUtils.changeActivity(QbeeCameraAddActivity.class, bundle);
                    }
                } else {
                    // An unauthorized session is reported through onError, using the response
                    // status as the tag and its error code as the server code.
                    BaseQBeeLoginActivity.this.onError(baseResponse.getStatus(), baseResponse.getErrorCode());
                }

            }
        }
    }

    /**
     * The hook runs before the bar is hidden; progressBar may be null, hence the check.
     */
    public void hideProgress() {
        onLoginFinished();
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public void showProgress() {
        onLoginStarted();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void onLoginStarted() {

    }

    public void onLoginFinished() {

    }

    public void submitLogin() {
        // A new callback is created on every submission, each holding the navigationLevel of that
        // moment.
        service.setCredentials(username, password, new BaseQBeeLoginActivity.LoginCallback(this, navigationLevel));
    }

    public final void readNavigationLevel() {
        Bundle extras = AppHolder.getCurrentActivity().getIntent().getExtras();

        if (extras != null && extras.containsKey("NAVIGATION_LEVEL")) {
            // Example: an incoming level of 2 becomes 3 here.
            navigationLevel = extras.getInt("NAVIGATION_LEVEL") + 1;
        }
    }

    @Override
    public int getErrorMessageRes(String tag, String serverCode) {
        // Any non-null tag outside the three listed ones maps to the wrong-credentials message;
        // only a null tag falls through to the superclass mapping.
        if (tag != null) {
            switch (tag) {
                case "FAILED_EXCESSIVEATTEMPTS":
                    return R.string.ExcessiveAttempts;
                case "FAILED_PASSWORDEXPIRED":
                    return R.string.PasswordExpired;
                case "FAILED_NOTACTIVATED":
                    return R.string.AccountNotActivated;
                default:
                    return R.string.UsernameOrPasswordNotCorrect;
            }
        }
        return super.getErrorMessageRes(tag, serverCode);
    }

    @Override
    public void onError(String tag, String serverCode) {
        // hideProgress runs first, so onLoginFinished re-enables the form before the message
        // appears.
        hideProgress();
        showErrorMessage(getErrorMessageRes(tag, serverCode));
    }

    public void showErrorMessage(int messageRes) {
        showMessage(messageRes, AppHolder.getColor(R.color.pinkish_red));
    }

    public void showNeutralMessage(int messageRes) {
        showMessage(messageRes, AppHolder.getColor(R.color.black));
    }

    /**
     * title_tv is optional and is hidden only when present; authorization_message_tv is expected
     * to be bound.
     */
    public final void showMessage(int messageRes, int color) {
        if (title_tv != null) {
            title_tv.setVisibility(View.GONE);
        }
        authorization_message_tv.setVisibility(View.VISIBLE);
        authorization_message_tv.setText(messageRes);
        authorization_message_tv.setTextColor(color);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qbee_login;
    }

    @Override
    public int getTitleId() {
        return R.string.QbeeLogin;
    }
}
