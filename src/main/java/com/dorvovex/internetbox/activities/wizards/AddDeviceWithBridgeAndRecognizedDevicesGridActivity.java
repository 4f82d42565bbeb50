/*
 * Adapts the recognized-devices wizard to devices reached through a bridge. A new bridge for the
 * vendor is loaded into bridgeDevice; Step1 runs only when one exists and starts a
 * BridgeCheckTask. That task calls onBridgeAuthorized once, then waits until the online bridge
 * exposes new devices and moves to Search. While no bridge is online, selection refreshes only the
 * bridge list and long polling stays on. An intent flag can send the user straight to Step1 and
 * make Back or Decline finish the activity.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;

import app.ui.AppAccessor;

import java.util.ArrayList;

public abstract class AddDeviceWithBridgeAndRecognizedDevicesGridActivity extends AddDeviceWithRecognizedDevicesGridActivity {

    /**
     * Started from showStep1 once a bridge device is known.
     */
    public BridgeCheckTask bridgeCheck = new BridgeCheckTask();
    /**
     * Set by loadBridgeDevices and never cleared, so it keeps the last bridge found.
     */
    public NewDevice bridgeDevice;

    /**
     * With no bridge online, selectedDevice is left as it was and only bridgeDevice is refreshed.
     */
    @Override
    public void updateSelectedDevice() {
        if (isBridgeOnline()) {
            super.updateSelectedDevice();
        } else {
            loadBridgeDevices();
        }
    }

    @Override
    public boolean hasNewDevices() {
        return isBridgeOnline();
    }

    /**
     * Searches devices that are already added, not new ones, and returns the first whether online
     * or not; isBridgeOnline checks that.
     */
    public Device findOnlineBridge() {
        final ArrayList<Device> devices = AppAccessor.getNetworkService()
                .getDevicesByClassAndVendor(DeviceType.BRIDGE.getDeviceClass(), getVendorName());
        return !devices.isEmpty() ? devices.get(0) : null;
    }

    public boolean isBridgeOnline() {
        final Device bridgeDevice = findOnlineBridge();
        return bridgeDevice != null && bridgeDevice.isOnline();
    }

    public boolean hasBridgeDevice() {
        return this.bridgeDevice != null;
    }

    /**
     * All four conditions are required: a bridge exists, is new and is online, and the current
     * intent carries the flag.
     */
    public boolean shouldGoStraightToBridgeWizard() {
        final Bundle extras = AppHolder.getCurrentActivity().getIntent().getExtras();
        return (bridgeDevice != null && bridgeDevice.isNewDevice() && bridgeDevice.isOnline()) &&
                extras != null && extras.getBoolean("shouldGoStraightToBridgeAddWizzard", false);
    }

    public void startBridgeCheck() {
        if (hasBridgeDevice()) bridgeCheck.resetAndRun();
    }

    public void loadBridgeDevices() {
        final ArrayList<NewDevice> devices = AppAccessor.getNetworkService()
                .getNewDevicesByClassAndVendor(DeviceType.BRIDGE.getDeviceClass(), getVendorName());
        if (!devices.isEmpty()) {
            bridgeDevice = devices.get(0);
        }
    }

    /**
     * With no selection but a bridge present, NotFound is shown and true is returned, so the check
     * task skips its timeout check.
     */
    @Override
    public boolean tryUseSelectedDevice() {
        boolean result = super.tryUseSelectedDevice();

        if (!result && bridgeDevice != null) {
            showNotFound();
            result = true;
        }
        return result;
    }

    /**
     * Falls back to the bridge, so pairing feedback in update is matched against the bridge's id.
     */
    @Override
    public NewDevice getSelectedDevice() {
        final NewDevice selectedDevice = super.getSelectedDevice();
        return selectedDevice == null ? bridgeDevice : selectedDevice;
    }

    @Override
    public boolean shouldUseLongPolling() {
        return !isBridgeOnline();
    }

    @Override
    public void returnToPreviousStep() {
        showIntro();
    }

    @Override
    public void handleBackFromSearch() {
        showIntro();
    }

    @Override
    public void onBackPressed() {
        if (shouldGoStraightToBridgeWizard()) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDecline() {
        if (shouldGoStraightToBridgeWizard()) {
            finish();
        } else {
            super.onDecline();
        }
    }

    @Override
    public void onDeviceClicked(Device device) {
        locateDevice((NewDevice) device);
    }

    /**
     * Reloads the bridge first so the straight-to-wizard test sees a current bridgeDevice.
     */
    @Override
    public boolean showIntro() {
        loadBridgeDevices();
        if (shouldGoStraightToBridgeWizard()) {
            return showStep1();
        } else {
            return super.showIntro();
        }
    }

    @Override
    public Device getDevice() {
        final Device bridge = findOnlineBridge();
        return bridge == null ? bridgeDevice : bridge;
    }

    /**
     * False without a bridge lets navigation fall back; the parent may still go to Search when new
     * devices exist, and the bridge check starts either way.
     */
    @Override
    public boolean showStep1() {
        if (bridgeDevice == null) return false;
        super.showStep1();
        startBridgeCheck();
        return true;
    }

    public abstract void onBridgeAuthorized();

    public void onBridgeCheckStopped() {

    }

    @Override
    public int getEmptyIconResId() {
        return R.drawable.icon_home_tile_bulb_tight;
    }

    /**
     * False makes NotFound's next button go straight to Search.
     */
    @Override
    public boolean showReset() {
        return false;
    }

    /**
     * Reuses the timeout and observer handling of DeviceCheckTask, but replaces polling with a
     * one-time onBridgeAuthorized call.
     */
    class BridgeCheckTask extends DeviceCheckTask {

        public boolean authorizationPending;

        public void setAuthorizationPending(boolean authorizationPending) {
            this.authorizationPending = authorizationPending;
        }

        /**
         * Timeout of 30000 ms once a bridge is online, 60000 ms otherwise.
         */
        @Override
        public int getPollIntervalMs() {
            return shouldUseLongPolling()
                    ? 60000
                    : 30000;
        }

        /**
         * Arming the flag before polling makes each restart call onBridgeAuthorized exactly once,
         * although pollDevices also runs on every timeout pass.
         */
        @Override
        public void prepareRun() {
            authorizationPending = true;
            super.prepareRun();
        }

        @Override
        public void doWork() {
            if (hasNewDevices()) {
                TrackingHelper.trackAction(getString(R.string.analytics_Authorized));
                showSearch();
            } else {
                checkTimeout();
            }
        }

        @Override
        public void pollDevices() {
            if (authorizationPending) {
                authorizationPending = false;

                onBridgeAuthorized();
            }
        }

        /**
         * Subclasses are notified before the base kill unregisters the observer.
         */
        @Override
        public void kill() {
            onBridgeCheckStopped();
            super.kill();
        }
    }
}
