/*
 * Shows the first step of adding a device: configureViews picks the instruction texts, button
 * labels, optional content descriptions and an intro-then-loop animation from the device type the
 * Listener reports. onCreateView runs the base setup and then configureViews, which sizes the
 * animation frame through applyAnimationSize before starting playback. getLayoutId and
 * getAnalyticsNameId branch on the same device type, so HUE_BULB gets its own layout, and HUE_BULB
 * and IKEA_BULB each report their own analytics name.
 */
package com.dorvovex.internetbox.views.add_device;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.home.icons.OnboardingAnimations;

import io.reactivex.annotations.Nullable;

public class AddNewDeviceStep1View extends BaseAddDeviceView {

    /**
     * Bound optionally, so a layout without a cancel_button id leaves this null, and
     * configureViews checks it before use.
     */
    @Nullable
    public AppCompatButton cancelButton;

    @Nullable
    public AppCompatButton nextButton;

    public TextView text1;

    /**
     * Optional as well; types that choose no second line, such as HUE_BULB and IKEA_BULB, leave it
     * with whatever text the layout supplied.
     */
    @Nullable
    public TextView text2;

    public LottieAnimationView animatedIcon;

    public LottieAnimationView animatedLoopIcon;

    public FrameLayout animationParent;

    public AddNewDeviceStep1View(final Listener listener) {
        super(listener);
    }

    public static BaseRequiredView create(final Listener listener) {
        return new BaseRequiredView(new AddNewDeviceStep1View(listener));
    }

    public final void configureViews() {
        // Only BUTTON_PLUS sets this, joining two strings with a blank line between them, and when
        // it is non-null it takes precedence over textM1.
        String text = null;
        // Defaults hold unless a case overwrites them: of the two labels, SWITCH replaces only the
        // next one, so its cancel label stays NowIsNotBlinkingRed, while MYSTROM_BULB replaces
        // both. A textM2 of 0 means no second line was chosen.
        int textM1 = 0, textM2 = 0, nextButtonText = R.string.YesIsBlinkingWhite, cancelButtonText =
                R.string.NowIsNotBlinkingRed;
        // Both stay null except for IKEA_BULB, so only that type gets content descriptions on its
        // buttons.
        Integer nextAnalyticsString = null;
        Integer cancelAnalyticsString = null;
        OnboardingAnimations.AnimationAsset animInResource = null;
        switch (listener.getDeviceType()) {
            case SWITCH:
                textM1 = R.string.PlugInWSWIntoPower;
                textM2 = R.string.Wait4LedBlinkingRed;
                nextButtonText = R.string.YesIsBlinkingRed;
                animInResource = OnboardingAnimations.AnimationAsset.mystrom_switch_step1;
                break;

            case MYSTROM_BULB:
                nextButtonText = R.string.YesIsLightingUpWhite;
                cancelButtonText = R.string.NowIsNotLightingUpWhite;
                textM1 = R.string.ScrewWRBAndTurnOn;
                textM2 = R.string.WRBIsInWPSMode;
                animInResource = OnboardingAnimations.AnimationAsset.bulb_add;
                break;

            case MOTION_SENSOR: {
                textM1 = R.string.PlugInMotionSensorIntoPower;
                textM2 = R.string.Wait4LedBlinkingRed;
                nextButtonText = R.string.YesIsBlinkingRed;
                animInResource = OnboardingAnimations.AnimationAsset.mystrom_motion_sensor_step1;
                break;
            }

            case BUTTON: {
                textM1 = R.string.MakeSureWBSIsCharged;
                textM2 = R.string.PressWBSShouldLightUpWhite;
                cancelButtonText = R.string.NowIsNotBlinkingWhite;
                animInResource = OnboardingAnimations.AnimationAsset.button_light_add;
                break;
            }

            case BUTTON_PLUS: {
                text = AppHolder.getString(R.string.RemovePlasticLatch) + "\n\n" + AppHolder.getString(R.string.WBPBlinksWhite);
                textM2 = R.string.WBPIsInWPSMode;
                cancelButtonText = R.string.NowIsNotBlinkingWhite;
                animInResource = OnboardingAnimations.AnimationAsset.button_plus_add;
                break;
            }

            case HUE_BULB: {
                textM1 = R.string.PressButtonOnPhilipsHueBridge;
                cancelButtonText = R.string.PhilipsHueWizardButton;
                nextButtonText = R.string.AddPhilipsHue;
                animInResource = OnboardingAnimations.AnimationAsset.hue_bridge_add;
                break;
            }

            case IKEA_BULB: {
                textM1 = R.string.ToAddBulbsScanQRCode;
                cancelButtonText = R.string.EnterCodeManually;
                nextButtonText = R.string.ScanQRCode;
                nextAnalyticsString = R.string.analytics_ScanQRCode;
                cancelAnalyticsString = R.string.analytics_EnterCodeManually;
                animInResource = OnboardingAnimations.AnimationAsset.ikea_bridge_add;
                break;
            }

            case QBEE_CAMERA:
                textM1 = R.string.QbeeCameraAddStep1;
                nextButtonText = R.string.YesIsBlinkingRed;
                animInResource = OnboardingAnimations.AnimationAsset.qbee_step1;
                break;

            // Other types, such as LOGITECH_CAMERA, keep textM1 and textM2 at 0 and animInResource
            // null, and change only the next label.
            default:
                nextButtonText = R.string.YesIsBlinkingRed;
                break;
        }
        applyAnimationSize(animationParent);
        OnboardingAnimations.playIntroThenLoop(animatedIcon, animatedLoopIcon, animInResource);

        if (text != null) {
            text1.setText(text);
        } else {
            text1.setText(textM1);
        }
        // Skipped when no second line was chosen, and also when the layout has no text_2 view.
        if (textM2 != 0) {
            if (text2 != null) {
                text2.setText(textM2);
            }
        }
        if (nextButton != null) {
            nextButton.setText(nextButtonText);
            if (nextAnalyticsString != null) {
                nextButton.setContentDescription(getContext().getString(nextAnalyticsString));
            }
        }
        if (cancelButton != null) {
            cancelButton.setText(cancelButtonText);
            if (cancelAnalyticsString != null) {
                cancelButton.setContentDescription(getContext().getString(cancelAnalyticsString));
            }
        }
    }

    /**
     * The comparison runs on the enum constant, so a null device type gives false instead of
     * throwing.
     */
    public final boolean isHueBulb() {
        return DeviceType2.HUE_BULB.equals(listener.getDeviceType());
    }

    public final boolean isIkeaBulb() {
        return DeviceType2.IKEA_BULB.equals(listener.getDeviceType());
    }

    @Override
    public int getAnalyticsNameId() {
        if (isHueBulb()) {
            return R.string.analytics_AuthorizeBridge;
        } else if (isIkeaBulb()) {
            return R.string.analytics_GatewayPairing;
        } else {
            return R.string.analytics_Step1;
        }
    }

    @Override
    public int getLayoutId() {
        // All types other than HUE_BULB share view_add_new_device, the layout step 2 also uses.
        if (isHueBulb()) {
            return R.layout.view_add_new_device_hue_step_1;
        } else {
            return R.layout.view_add_new_device;
        }
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // configureViews dereferences text1 and the animation views, which the view binding
        // assigns, so the binding has to be in place before this call.
        configureViews();
    }
}
