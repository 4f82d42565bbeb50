/*
 * Shows the second step of adding a device, in which the user presses a button on the device and
 * confirms the LED state. configureViews picks the instruction text, an optional second line, the
 * button labels and the animation from the Listener's device type, sizes the animation frame and
 * starts playback. onCreateView calls it once the base setup has run. Unlike step 1, every view
 * here is bound as required, so configureViews uses the views without null checks, and the layout
 * is the same for every device type.
 */
package com.dorvovex.internetbox.views.add_device;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;
import com.weldenor.commonutilityandroid.view.TypefaceSpan;

import app.home.icons.OnboardingAnimations;

public class AddNewDeviceStep2View extends BaseAddDeviceView {

    public AppCompatButton cancelButton;

    public AppCompatButton nextButton;

    public TextView text1;

    public TextView text2;

    public LottieAnimationView animatedIcon;

    public LottieAnimationView animatedLoopIcon;

    public FrameLayout animationParent;

    public static BaseRequiredView create(final Listener listener) {
        return new BaseRequiredView(new AddNewDeviceStep2View(listener));
    }

    public AddNewDeviceStep2View(final Listener listener) {
        super(listener);
    }

    public final void configureViews() {
        // Starts empty, so text1 always receives a value. When a message has no '+', it is shown
        // unstyled.
        CharSequence text = "";
        // Only MOTION_SENSOR replaces these labels; SWITCH and QBEE_CAMERA keep the default pair.
        int textM2 = 0, nextButtonText = R.string.YesIsBlinkingWhite, cancelButtonText =
                R.string.NowIsNotBlinkingWhite;
        OnboardingAnimations.AnimationAsset animInResource = null;

        switch (listener.getDeviceType()) {
            case SWITCH: {
                final String wssAddMsg = AppHolder.getString(R.string.PressPlusButton2sec);
                // Only the first '+' is styled. With '+' at index 6, the span covers [6, 7) in a
                // semibold typeface, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
                // outside the span.
                final int offset = wssAddMsg.indexOf('+');
                text = wssAddMsg;
                if (offset != -1) {
                    final SpannableStringBuilder plusButton = new SpannableStringBuilder(wssAddMsg);
                    plusButton.setSpan(new TypefaceSpan(TypefaceUtils.getTypeface(R.font.the_sans_b6_semibold)),
                            offset, offset + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text = plusButton;
                }
                textM2 = R.string.SolidWhiteSuccess;
                animInResource = OnboardingAnimations.AnimationAsset.mystrom_switch_step2;
                break;
            }

            // No second line is chosen here, so text2 keeps whatever the layout supplied.
            case QBEE_CAMERA: {
                text = AppHolder.getString(R.string.PressWPSOnCamera);
                animInResource = OnboardingAnimations.AnimationAsset.qbee_step2;
                break;
            }

            case MOTION_SENSOR: {
                final String wssAddMsg = AppHolder.getString(R.string.AddMotionSensorPressButton2Seconds);
                final int offset = wssAddMsg.indexOf('+');
                text = wssAddMsg;
                if (offset != -1) {
                    final SpannableStringBuilder plusButton = new SpannableStringBuilder(wssAddMsg);
                    plusButton.setSpan(new TypefaceSpan(TypefaceUtils.getTypeface(R.font.the_sans_b6_semibold)),
                            offset, offset + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text = plusButton;
                }
                textM2 = R.string.AddMotionSensorDiscoveryMode;
                animInResource = OnboardingAnimations.AnimationAsset.mystrom_motion_sensor_step2;
                nextButtonText = R.string.YesLedIsSolidWhite;
                cancelButtonText = R.string.NoLedIsNotSolidWhite;
                break;
            }

            // Other types get an empty first line, no second line, the default labels and a null
            // animation asset.
            default:
                text = "";
        }
        applyAnimationSize(animationParent);
        OnboardingAnimations.playIntroThenLoop(animatedIcon, animatedLoopIcon, animInResource);

        text1.setText(text);
        // A textM2 of 0 means no case chose a second line.
        if (textM2 != 0) {
            text2.setText(textM2);
        }
        nextButton.setText(nextButtonText);
        cancelButton.setText(cancelButtonText);
    }

    public final boolean isHueBulb() {
        return DeviceType2.HUE_BULB.equals(listener.getDeviceType());
    }

    public final boolean isIkeaBulb() {
        return DeviceType2.IKEA_BULB.equals(listener.getDeviceType());
    }

    @Override
    public int getAnalyticsNameId() {
        // HUE_BULB and IKEA_BULB share one analytics name here, whereas step 1 gives each its own.
        if (isHueBulb() || isIkeaBulb()) {
            return R.string.analytics_BulbsFound;
        } else {
            return R.string.analytics_Step2;
        }
    }

    @Override
    public int getLayoutId() {
        // The same layout is used for every device type, HUE_BULB included.
        return R.layout.view_add_new_device;
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        configureViews();
    }
}
