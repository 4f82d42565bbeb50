package app.connect;

import android.os.Handler;
import android.os.Message;

import com.weldenor.commonutilityandroid.log.Log;

import app.wlan.control.WlanPresenter;

/**
 * @PACKAGE app.connect
 **/

public class ControllerHandler extends Handler {

    public final ConnectionController controller;

    public ControllerHandler(ConnectionController controller) {
        this.controller = controller;
    }

    /**
     * Only a login-success result is acted on. Every other message is just logged, so a failed
     * login leaves the pending listener queue unchanged.
     */
    @Override
    public void handleMessage(Message msg) {
        Log.d(this, "<ENCODED>NIo+x8Pe5/xlB5oyvC+7pKi35KorjlUvyq33hqiEXHxqGxxoaqlb3etv1lnVDdRB</ENCODED>", msg);
        if (WlanPresenter.ResultCode.LOGIN_SUCCESS.matchesMessage(msg)) {
            controller.onLoginSuccess();
        }
    }
}
