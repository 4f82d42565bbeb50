/*
 * Removes this device's pairing. unpair shows a loading dialog and asks the app to remove the
 * user. The callback handlers dismiss that dialog and pass success on to the app. A failed unpair
 * shows an alert whose title and text are chosen from the returned status code.
 */
package com.dorvovex.internetbox.activities;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.interfaces.UnpairInterface;
import com.dorvovex.internetboxsettingslibrary.util.DialogUtils;
import com.dorvovex.swisscomutils.utils.Log;

public class SimpleUnpairActivity extends HMActivity implements UnpairInterface {

    /**
     * Remove device status codes
     */
    private static final int REMOVE_DEVICE_OK = 0;
    /**
     * Status codes matched in showRemoveDeviceStatusDialog, each picking a title and message pair.
     */
    private static final int REMOVE_DEVICE_FAILED = 1;
    private static final int REMOVE_DEVICE_ERROR = 2;
    private static final int REMOVE_DEVICE_UNEXPECTED_ERROR = 3;
    
    /**
     * Also used as a status value there, giving a message with a null title.
     */
    private static final int DIALOG_DELETE_ACCOUNT_FAILURE = 4;

    private static final String TAG = "SimpleUnpairActivity";
    
    protected void unpair() {
        showLoadingDialog();
        app.removeUser();
    }
    
    @Override
    public void handleUnpairFailure(int status) {
        Log.d(TAG, "Unpair account failure");
        DialogUtils.dismissDialog(progressDialog);
        showRemoveDeviceStatusDialog(status);
    }
    
    @Override
    public void handleUnpairSuccess() {
        DialogUtils.dismissDialog(progressDialog);
        app.handleUnpairSuccess();
    }
    
    @Override
    public void handleRemoveUserFailure(String errorMsg) {
        Log.d(TAG, "Delete account failure, reason: " + errorMsg);
        // Only logs and closes the loader; no alert is shown for this failure.
        DialogUtils.dismissDialog(progressDialog);
    }

    @Override
    public void handleRemoveUserSuccess() {
        // The app is told of success before the loader is dismissed.
        app.handleRemoveUserSuccess();
        DialogUtils.dismissDialog(progressDialog);
    }
    
    /**
     * Maps a status to string resources. For example, 3 gives the error title with the
     * unexpected-error message. An unmatched status leaves both null, yet a dialog is still built
     * and shown.
     */
    private void showRemoveDeviceStatusDialog(int status) {
        Integer title = null;
        Integer message = null;

        switch (status) {

        case REMOVE_DEVICE_OK:
            title = R.string.Device_delete_success_title;
            message = R.string.Device_delete_success_msg;
            break;

        case REMOVE_DEVICE_FAILED:
            title = R.string.Device_delete_failed_title;
            message = R.string.Device_delete_failed_msg;
            break;

        case REMOVE_DEVICE_ERROR:
            title = R.string.Device_delete_error_title;
            message = R.string.Device_delete_error_msg;
            break;

        case REMOVE_DEVICE_UNEXPECTED_ERROR:
            title = R.string.Device_delete_error_title;
            message = R.string.Device_delete_error_unexpected_msg;
            break;
            
        case DIALOG_DELETE_ACCOUNT_FAILURE:
            message = R.string.AccountDeleteFailed;
            break;

        default:
            break;
        }
        DialogUtils.showDialog(this, DialogUtils.createAlertDialog(this, title, message));

    }

}
