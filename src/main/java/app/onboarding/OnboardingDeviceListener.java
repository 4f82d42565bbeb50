/*
 * Turns taps on the single onboarding device tile into phase changes on OnboardingController: a
 * click moves FIRST to SECOND, and a touch ends onboarding.
 */
package app.onboarding;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.home.device.callbacks.DeviceClickListener;

public class OnboardingDeviceListener implements DeviceClickListener {

    public final OnboardingController controller;

    public OnboardingDeviceListener(OnboardingController controller) {
        this.controller = controller;
    }

    @Override
    public void onDeviceClicked(Device device) {
        // Clicks in any other phase are ignored, so only the first step advances this way.
        if (OnboardingController.OnboardingState.FIRST.equals(OnboardingController.getState(controller))) {
            controller.advanceState();
        }
    }

    @Override
    public void onDeviceTouched(Device device) {
        OnboardingController.applyState(controller, OnboardingController.OnboardingState.COMPLETED);
    }
}
