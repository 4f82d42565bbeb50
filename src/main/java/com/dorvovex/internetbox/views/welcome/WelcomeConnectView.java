/*
 * Login screen of the welcome flow. After inflation it binds the title, the password field and the
 * login button, then attaches listeners. Typing enables the login button only while the trimmed
 * password is not empty, and a long press on the title opens DebugInfoActivity. The click handlers
 * pass the password to WelcomeActivity.onProviderSelected, start the installation wizard, or open
 * PasswordHelpActivity.
 */
package com.dorvovex.internetbox.views.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.activities.DebugInfoActivity;
import com.dorvovex.internetbox.activities.PasswordHelpActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.views.widgets.EditTextWithError;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.ClickableTextView;

public class WelcomeConnectView extends BaseWelcomeView {

    public ClickableTextView welcomeTitle;

    public EditTextWithError passwordInput;

    public Button loginButton;

    public WelcomeConnectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WelcomeConnectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs the bound views, so it runs from onFinishInflate after ButterKnife.bind.
     */
    public final void setupListeners() {
        passwordInput.setTextWatcher(new PasswordWatcher());

        // A long press on the title opens the debug info screen
        welcomeTitle.setOnLongClickListener(v -> {
            final Activity a = AppHolder.getCurrentActivity();
            // With no current activity nothing opens; returning true marks the long press as
            // handled in both cases.
            if (a != null) {
                a.startActivity(new Intent(a, DebugInfoActivity.class));
            }
            return true;
        }, 5000L);
    }

    /**
     * The child views exist only once this view's XML has finished inflating, which is why binding
     * happens here and not in the constructors.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        setupListeners();
    }

    @Override
    public void setup() {
        passwordInput.clearError();
    }

    @Override
    public boolean onBackPressed(boolean noFlipViewTransitionInProgress) {
        return !noFlipViewTransitionInProgress;
    }

    public void onHelpLinkClicked() {
        final Activity a = AppHolder.getCurrentActivity();
        a.startActivity(new Intent(a, PasswordHelpActivity.class));
    }

    public void onLoginClicked() {
        final WelcomeActivity a = getWelcomeActivity();
        if (a != null) {
            // Passes the untrimmed text; only the button's enabled check trims it.
            a.onProviderSelected(passwordInput.getText());
        }
    }

    public void onSetupNewInternetBoxClicked() {
        final WelcomeActivity a = getWelcomeActivity();
        if (a != null) {
            a.startInstallationWizard();
        }
    }

    private class PasswordWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field instead of s and trims it, so a password of only spaces, such as "
            // ", keeps the button disabled.
            final String password = passwordInput.getText().trim();
            final boolean passwordValid = !password.isEmpty();

            loginButton.setEnabled(passwordValid);
        }
    }
}
