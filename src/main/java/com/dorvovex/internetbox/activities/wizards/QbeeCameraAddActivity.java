/*
 * Adapts the shared recognized-devices grid wizard to Qbee cameras, mostly by returning fixed
 * strings, enum values and an icon, and adds two hooks on top. readIntentExtras reads a
 * "skipIntro" flag from the current activity's intent extras. When that flag is set,
 * showInitialStep goes straight to showStep1. showStep1 runs the base step only when the
 * automation store already has credentials; otherwise it switches to the Qbee welcome activity.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeWelcomeActivity;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.ui.AppAccessor;
import app.ui.NavigationUtils;

public class QbeeCameraAddActivity extends AddDeviceWithRecognizedDevicesGridActivity {

    /**
     * False unless readIntentExtras finds a "skipIntro" extra, so it must run before
     * showInitialStep for the intro to be skipped.
     */
    public boolean skipIntro;

    @Override
    public String getGridTitle() {
        return getString(R.string.NoQbeeCameraFound);
    }

    @Override
    public BaseAddDeviceView.DeviceType2 getDeviceType() {
        return BaseAddDeviceView.DeviceType2.QBEE_CAMERA;
    }

    @Override
    public String getDeviceClassName() {
        return DeviceType.QBEE_CAMERA.getDeviceClass();
    }

    @Override
    public String getAnalyticsPathName() {
        return AppHolder.getString(R.string.analytics_QbeeCamera);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.QBEE;
    }

    @Override
    public String getSelectionMode() {
        return getString(R.string.analytics_CameraSelected);
    }

    @Override
    public void readIntentExtras() {
        super.readIntentExtras();
        // Extras come from AppHolder's current activity, not from this activity's own getIntent;
        // when there are no extras the flag keeps its false default.
        Bundle extras = AppHolder.getCurrentActivity().getIntent().getExtras();
        if (extras != null) {
            skipIntro = extras.getBoolean("skipIntro", false);
        }
    }

    @Override
    public boolean showInitialStep() {
        if (skipIntro) {
            return showStep1();
        }
        return super.showInitialStep();
    }

    @Override
    public boolean showStep1() {
        if (AppAccessor.getAutomationStore().hasCredentials()) {
            return super.showStep1();
        }
        // Otherwise the Qbee welcome flow is shown first
        NavigationUtils.changeActivity(QBeeWelcomeActivity.class);
        // Returns true after navigating away, the same value path as a step that was shown.
        return true;
    }

    @Override
    public int getEmptyIconResId() {
        return R.drawable.icon_home_tile_qbee;
    }

    @Override
    public boolean showDownloadExternalApp() {
        return false;
    }
}
