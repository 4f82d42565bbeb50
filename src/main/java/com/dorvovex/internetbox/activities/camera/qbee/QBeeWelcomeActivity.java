/*
 * Entry screen that sends the user to QBeeLoginActivity or QBeeSignUpActivity with the bundle from
 * createNavigationBundle. On each resume it checks whether the vendor is enabled in the device
 * sync and, if not, attaches a dialog from DialogFactory. As the terms listener, declining
 * finishes this screen and accepting does nothing here.
 */
package com.dorvovex.internetbox.activities.camera.qbee;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.navigation.BaseNavigationUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.dialogs.TermsAndConditionsDialog;
import app.ui.DialogFactory;
public class QBeeWelcomeActivity extends BaseQBeeLoginActivity implements TermsAndConditionsDialog.TermsAcceptListener {

    @Override
    public String getTrackingName() {
        return AppHolder.getString(R.string.analytics_Welcome);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.QBEE;
    }

    public void onLoginBtnClick() {
        BaseNavigationUtils.changeActivity(QBeeLoginActivity.class, createNavigationBundle());
    }

    @Override
    public void onAccept() {
    }

    @Override
    public void onDecline() {
        finish();
    }

    public void onSignupBtnClick() {
        BaseNavigationUtils.changeActivity(QBeeSignUpActivity.class, createNavigationBundle());
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the dialog is attached again each time the screen returns while
        // the vendor stays disabled.
        super.onResume();
        if (!application.getRedisDeviceSync().isVendorEnabled(Vendor.QBEE)) {
            attachDialog(DialogFactory.createDialogFactory(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qbee_welcome;
    }

    @Override
    public int getTitleId() {
        return R.string.QbeeLogin;
    }
}
