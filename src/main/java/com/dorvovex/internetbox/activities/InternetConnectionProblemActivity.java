/*
 * Error screen for a missing internet connection. onCreate sets blockRedirect and shows a dialog
 * whose Try Again button checks connectivity again. The dialog is shown again while the device is
 * still offline, and the activity finishes once a connection is available.
 */
package com.dorvovex.internetbox.activities;

import android.content.DialogInterface;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetboxsettingslibrary.util.DialogUtils;
import com.dorvovex.swisscomutils.utils.MobileUtils;

public class InternetConnectionProblemActivity extends HMActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blockRedirect = true;
        showErrorMessage();
    }

    private void showErrorMessage() {
        DialogUtils.showDialog(this, DialogUtils.createAlertDialog(this, R.string.ConnectionError,
                R.string.CheckConnection, R.string.TryAgain, new TryAgainClickListener()));
    }

    class TryAgainClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Each retry dismisses the old dialog first, so at most one copy is on screen at a
            // time.
            dialog.dismiss();

            if (!MobileUtils.isInternetConnectionAvailable(InternetConnectionProblemActivity.this)) {
                showErrorMessage();
            } else {
                finish();
            }

        }

    }
}
