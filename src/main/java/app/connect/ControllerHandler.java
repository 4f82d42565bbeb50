package app.connect;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.weldenor.commonutilityandroid.log.Log;

import app.wlan.control.WlanPresenter;

/**
 * @PACKAGE app.connect
 **/

public class ControllerHandler extends Handler {

    public final ConnectionController controller;

    /**
     * Bound to the main thread, where the login results are handled, also when a controller is
     * first built on another thread (the storage library's callbacks).
     */
    public ControllerHandler(ConnectionController controller) {
        super(Looper.getMainLooper());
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
