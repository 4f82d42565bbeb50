/*
 * Turns result messages from the admin login started in InternetBoxConnectionManager.reconnect
 * into the manager's next step. Success marks the box as paired and continues connecting, an error
 * reports a communication failure, and a failure or cancel asks for a password.
 */
package app.wlan.control;

import android.os.Handler;
import android.os.Message;

import com.dorvovex.internetbox.model.DeviceInfo;
import com.weldenor.commonutilityandroid.log.Log;

public class PairingMessageHandler extends Handler {

    public final InternetBoxConnectionManager connection;

    public PairingMessageHandler(InternetBoxConnectionManager connection) {
        this.connection = connection;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d(this, "<ENCODED>7xcjIcAolA9g40JZ3s3V9aKRwIl4b8FaY/11rsqdpjQ+vHTDJyNQHp0xeAwrsaHW</ENCODED>", msg);

        // Messages that match none of the listed result codes are ignored.
        if (WlanPresenter.ResultCode.LOGIN_SUCCESS.matchesMessage(msg)) {
            DeviceInfo deviceInfo = connection.getApp().getDeviceInfo();
            if (deviceInfo != null) {
                deviceInfo.setPairedInternetBoxWifi(true);
                // the box logged in to is the paired one from now on
                connection.syncDeviceInfo();
            }
            // Runs even when there is no device info, so connecting continues although pairing was
            // not recorded.
            connection.triggerConnect();
        } else if (WlanPresenter.ResultCode.ACTION_ERROR.matchesMessage(msg)) {
            connection.onCommunicationError();
        } else if (WlanPresenter.ResultCode.ACTION_FAILED.matchesMessage(msg)
                   || WlanPresenter.ResultCode.ACTION_CANCEL.matchesMessage(msg)) {
            connection.onPasswordNeeded();
        }
    }
}
