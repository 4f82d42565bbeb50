/*
 * Handles access-point messages for PasswordRecoveryPresenter, and only handleOtherMessage acts. A
 * login success tells the view the flow completed. A change-password code re-enables the recovery
 * switch and opens the set-password screen. Cancel, failure or error only re-enable the switch.
 * The connect, timeout and login-required callbacks do nothing, and handleCustomMessage reports
 * every message as unhandled.
 */
package app.passwordrecovery;

import android.os.Message;

import app.messaging.AccessPointHandler;
import app.wlan.control.WlanPresenter;
import app.ui.AppAccessor;

public class PasswordRecoveryCallback implements AccessPointHandler.AccessPointListener {
    public final PasswordRecoveryPresenter presenter;

    public PasswordRecoveryCallback(PasswordRecoveryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onApConnected() {

    }

    @Override
    public void onApTimeout() {

    }

    @Override
    public boolean handleOtherMessage(Message message) {
        if (WlanPresenter.ResultCode.LOGIN_SUCCESS.matchesMessage(message)) {
            PasswordRecoveryPresenter.getView(presenter).onCompleted();
        } else if (WlanPresenter.ResultCode.CHANGE_PASSWORD_CODE.matchesMessage(message)) {
            presenter.onRecoveryEnabled();
            AppAccessor.getApp().startSetPasswordActivity();
        } else if (WlanPresenter.ResultCode.ACTION_CANCEL.matchesMessage(message)
                || WlanPresenter.ResultCode.ACTION_FAILED.matchesMessage(message)
                || WlanPresenter.ResultCode.ACTION_ERROR.matchesMessage(message)) {
            presenter.onRecoveryEnabled();
        }
        // Returns true for every message, matched or not.
        return true;
    }

    @Override
    public void onLoginRequired() {

    }

    @Override
    public boolean handleCustomMessage(Message message) {
        return false;
    }
}
