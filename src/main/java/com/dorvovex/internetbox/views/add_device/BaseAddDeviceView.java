/*
 * Shared base for the add-device step views. It holds the Listener, which reports the device and
 * its type and receives next and cancel clicks. It also reads the navigation level from the
 * current activity's extras, sizes the animation frame, and records step navigation under an
 * analytics name that each subclass supplies.
 */
package com.dorvovex.internetbox.views.add_device;

import android.os.Bundle;
import android.view.View;

import butterknife.Optional;

import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.ui.MobileUtils;

/**
 * Common base of {@link AddNewDeviceStep1View} and {@link AddNewDeviceStep2View}.
 */
public abstract class BaseAddDeviceView extends AbstractContentViewSingleChildLayout {

    /**
     * Used when the current activity's intent has no NAVIGATION_LEVEL extra.
     */
    public int navigationLevel = 2;
    public Listener listener;

    public enum DeviceType2 {
        SWITCH, QBEE_CAMERA, LOGITECH_CAMERA, HUE_BULB, MYSTROM_BULB, IKEA_BULB, SYLADEX, BUTTON, BUTTON_PLUS, DORDATIX, GIGASET, MOTION_SENSOR, VOICE_ASSISTANT
    }

    public BaseAddDeviceView(final Listener listener) {
        this.listener = listener;
    }

    @Override
    public void updateView(String data) {

    }

    @Override
    public void initView() {
        final Bundle data = AppHolder.getCurrentActivity().getIntent().getExtras();
        if (data != null && data.containsKey("NAVIGATION_LEVEL")) {
            navigationLevel = data.getInt("NAVIGATION_LEVEL");
        }
    }

    public void applyAnimationSize(View animationParent) {
        int screenWidth = MobileUtils.getScreenWidth(getContext());
        float aspectRatio = 0.493f;
        // Height is a fixed fraction of the screen width: a 1080-pixel-wide screen gives (int)
        // (1080 * 0.493) = 532 pixels. The existing LayoutParams are changed in place.
        animationParent.getLayoutParams().height = (int) (screenWidth * aspectRatio);
        animationParent.getLayoutParams().width = screenWidth;
    }

    public void trackStepNavigation() {
        // The step is logged one level below the navigation level; for example, the default level
        // 2 records it at level 3.
        AppImmersionTrackingHelper
                .setAtLevel(navigationLevel + 1, AppHolder.getString(getAnalyticsNameId()));
        TrackingHelper.trackNavigation();
    }

    public abstract int getAnalyticsNameId();

    @Optional
    public void nextButtonClicked() {
        listener.nextButtonClicked();
    }

    @Optional
    public void cancelButtonClicked() {
        listener.cancelButtonClicked();
    }

    public interface Listener {

        Device getDevice();

        DeviceType2 getDeviceType();

        void nextButtonClicked();

        void cancelButtonClicked();

    }
}
