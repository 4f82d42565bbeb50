/*
 * Shows the step-by-step onboarding card: the constructors inflate onboarding_layout and let
 * ButterKnife fill the title, message and skip button. showStep picks a title and message for each
 * state and animates them in, deferring to a global layout listener while the view has no size.
 * Dismissing slides the view out, and the finish is reported to the single OnboardingListener
 * through notifyListener. The static methods give the helper listener classes a way back into
 * animateContent and notifyListener.
 */
package com.dorvovex.internetbox.views.widgets.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeDeviceItem;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.device.util.DeviceUtils;
import app.onboarding.OnboardingAnimatorListener;
import app.onboarding.OnboardingController;
import app.onboarding.OnboardingHideListener;
import app.onboarding.OnboardingTextLayoutListener;

public class OnboardingView extends ConstraintLayout {

    public OnboardingListener listener;

    public TextView tvTitle;
    public TextView tvMessage;

    public OnboardingView(Context context) {
        super(context);
        bindViews();
    }

    public OnboardingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public final void bindViews() {
        // Inflates the layout into this view, then the generated binding fills tvTitle and
        // tvMessage and hooks up the skip button.
        View view = inflate(getContext(), R.layout.onboarding_layout, this);
        ButterKnife.bind(this, view);
    }

    public OnboardingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    public void showStep(OnboardingController.OnboardingState state, HomeDeviceItem device) {
        int titleResource;
        String message;
        // FIRST and SECOND pick a title and message, COMPLETED dismisses with animation, and any
        // other state returns with nothing shown.
        switch (state) {
            case FIRST:
                titleResource = R.string.TileOnboardingTitleFirstStep;
                message = getDeviceMessage(device);
                break;
            case SECOND:
                titleResource = R.string.TileOnboardingTitleSecondStep;
                message = AppHolder.getString(R.string.TileOnboardingMessageSecondStep);
                break;
            case COMPLETED:
                dismiss(true);
                return;
            default:
                return;
        }
        // A view that has not been measured has nothing to animate, so the title resource and
        // message go to a layout listener instead of being animated now.
        if (getMeasuredWidth() == 0 || getMeasuredHeight() == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new OnboardingTextLayoutListener(this, this, titleResource, message));
        } else {
            animateContent(AppHolder.getString(titleResource), message);
        }
    }

    public final void animateContent(String title, String message) {
        // Title and message are handed to OnboardingAnimatorListener rather than set here, so this
        // method does not touch the text fields itself.
        YoYo.with(Techniques.BounceInUp)
                .duration(700)
                .withListener(new OnboardingAnimatorListener(this, title, message))
                .playOn(this);
    }

    public final String getDeviceMessage(HomeDeviceItem device) {
        // Checks run in order and the first match wins, so a device that is both a bulb and a
        // camera gets the light message. With no match, 0 stays and an empty string goes into the
        // template. device must not be null.
        int messageResource = 0;
        if (DeviceUtils.isBulb(device.getDevice())) {
            messageResource = R.string.TileOnboardingMessageToggleLight;
        } else if (DeviceUtils.isSwitch(device.getDevice())) {
            messageResource = R.string.TileOnboardingMessageToggleWiFiSwitch;
        } else if (DeviceUtils.isCamera(device.getDevice())) {
            messageResource = R.string.TileOnboardingMessageToggleSurveillance;
        } else if (DeviceUtils.hasSyladexFavourites(device.getDevice())) {
            messageResource = R.string.TileOnboardingMessagePlayMusic;
        }
        return String.format(AppHolder.getString(R.string.TileOnboardingFirstDeviceAdded), messageResource == 0 ? "" : AppHolder.getString(messageResource));
    }

    public void dismiss(boolean animate) {
        // With animate false the listener is told at once; with true the 200 ms slide-out runs and
        // the finish is left to OnboardingHideListener.
        if (animate) {
            YoYo.with(Techniques.SlideOutDown)
                    .duration(200)
                    .withListener(new OnboardingHideListener(this))
                    .playOn(this);
        } else {
            notifyListener();
        }
    }

    public final void notifyListener() {
        if (listener != null) {
            listener.onFinished();
        }
    }

    /**
     * Static entry points for code that holds only the view and must reach its animation or finish
     * callback.
     */
    public static void startContentAnimation(OnboardingView view, String title, String message) {
        view.animateContent(title, message);
    }

    public static void dispatchFinished(OnboardingView view) {
        view.notifyListener();
    }

    public void onClickedButtonSkip() {
        // Wired to the skip button by the binding class; the controller singleton decides what
        // dismissing means.
        OnboardingController.getInstance().dismiss();
    }

    public void onDismissed() {
    }

    public void setOnboardingListener(OnboardingListener listener) {
        this.listener = listener;
    }

    public interface OnboardingListener {
        void onFinished();
    }

}
