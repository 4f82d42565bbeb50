/*
 * Loads and changes the box's password-recovery setting. loadRecoveryStatus fetches the flag and
 * shows it with a loading indicator. Turning recovery on sends the request directly. Turning it
 * off first opens a login dialog, whose outcome arrives in settingsListener. A successful login is
 * reported to the view through onPasswordVerified, and a cancelled, failed or erroneous login sets
 * the switch back on. detachView disposes the requests and drops the view.
 */
package com.dorvovex.internetbox.activities.passwordRecovery;

import android.os.Message;

import com.dorvovex.internetbox.activities.handlers.SettingsHandler;
import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.http.responses.NPPasswordRecoveryStatusResponse;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import static com.dorvovex.internetbox.controller.settings.SettingsLauncher.ResultCode.ACTION_CANCEL;
import static com.dorvovex.internetbox.controller.settings.SettingsLauncher.ResultCode.ACTION_ERROR;
import static com.dorvovex.internetbox.controller.settings.SettingsLauncher.ResultCode.ACTION_FAILED;
import static com.dorvovex.internetbox.controller.settings.SettingsLauncher.ResultCode.CHANGE_PASSWORD_CODE;
import static com.dorvovex.internetbox.controller.settings.SettingsLauncher.ResultCode.LOGIN_SUCCESS;

public class PasswordRecoveryPresenter {

    private PasswordRecoveryView view;
    private CompositeDisposable disposables = new CompositeDisposable();

    @SuppressWarnings("Convert2MethodRef")
    private SettingsHandler.SettingsHandlerClientInterface settingsListener = new SettingsHandler.SettingsHandlerClientInterface() {
        @Override
        public void onApReady() {
        }

        @Override
        public void onApNotReady() {
        }

        @Override
        public boolean handleConnectionError(Message message) {
            return false;
        }

        @Override
        public boolean handleActivationError(Message message) {
            if (LOGIN_SUCCESS.matchesMessage(message)) {
                view.onPasswordVerified();
            } else if (CHANGE_PASSWORD_CODE.matchesMessage(message)) {
                // The switch is set back on before the set-password screen starts, since the login
                // did not confirm turning recovery off.
                onPasswordChanged();
                IBAppHolder.getApp().startSetPasswordActivity();
            } else if (ACTION_CANCEL.matchesMessage(message) || ACTION_FAILED.matchesMessage(message) || ACTION_ERROR.matchesMessage(message)) {
                onPasswordChanged();
            }
            // Returns true for every message, including ones matching none of the codes above.
            return true;
        }

        @Override
        public void onTimeout() {
            // noop
        }
    };

    public void setView(PasswordRecoveryView view) {
        this.view = view;
    }

    /**
     * A disposed CompositeDisposable cannot be reused, so a later loadRecoveryStatus or toggle has
     * no effect.
     */
    public void detachView() {
        disposables.dispose();
        view = null;
    }

    public void loadRecoveryStatus() {
        disposables.add(NPClientRetrofitAPIHelper.getRecoveryPasswordStatus()
                                                 .map(NPPasswordRecoveryStatusResponse::isPasswordRecoveryEnabled)
                                                 .doOnSubscribe(PasswordRecoveryPresenter.this::onLoadStarted)
                                                 .doAfterTerminate(PasswordRecoveryPresenter.this::onLoadFinished)
                                                 .subscribe(PasswordRecoveryPresenter.this::onStatusLoaded, PasswordRecoveryPresenter.this::onLoadError));
    }

    private void onLoadStarted(Disposable disposable) throws Exception {
        view.setLoading(true);
    }

    private void onLoadFinished() throws Exception {
        view.setLoading(false);
    }

    private void onStatusLoaded(Boolean aBoolean) throws Exception {
        view.setRecoveryEnabled(aBoolean);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        Log.e(this, throwable);
        view.showError();
    }

    /**
     * false means the user is switching recovery off, which needs a verified login first; true
     * sends the enable request without one.
     */
    public void onToggleRecovery(boolean recoveryEnabled) {
        if (!recoveryEnabled) {
            SettingsLauncher.getInstance(new SettingsHandler(settingsListener)).showLoginDialog(true);
        } else {
            sendToggleRequest(true);
        }
    }

    public void disableRecovery() {
        sendToggleRequest(false);
    }

    /**
     * Only sets the switch back on; it reverts the toggle after an aborted or redirected login.
     */
    public void onPasswordChanged() {
        view.setRecoveryEnabled(true);
    }

    @SuppressWarnings("Convert2MethodRef")
    private void sendToggleRequest(final boolean enabled) {
        disposables.add(NPClientRetrofitAPIHelper.togglePasswordRecovery(enabled)
                                                 .subscribe(PasswordRecoveryPresenter.this::onToggleSent, PasswordRecoveryPresenter.this::onToggleError));
    }

    private void onToggleSent() throws Exception {
        Log.d(this, "sent toggle password recovery request");
    }

    private void onToggleError(Throwable throwable) throws Exception {
        Log.e(this, throwable);
        view.showError();
    }
}
