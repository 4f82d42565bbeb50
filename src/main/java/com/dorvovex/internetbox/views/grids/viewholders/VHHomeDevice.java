/*
 * Controls the three Lottie icons of a home device tile: on, off and idle. setupAnimations cancels
 * running icons, creates one IconAnimationListener per state and loads each icon's asset,
 * disabling icons whose asset is absent or fails. Binding, attaching and view updates choose the
 * on or off icon from the device state. Each played icon gets its listener, whose end callback
 * either settles on the off icon or queues the idle animation ten seconds later on a Handler.
 * Touches and resets cancel that pending task.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.converter.AnimatedIconUtils;
import com.dorvovex.internetbox.utils.AutomatedTestUtils;
import com.dorvovex.internetbox.utils.FileUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.grids.listeners.IconAnimationListener;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.view.TestValuesContainer;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

/**
 * `Controller` of the home tile views
 */
public class VHHomeDevice extends VHBaseHomeDevice implements IconAnimationListener.AnimationHasCompletedListener {

    /**
     * Last requested state. setIconStateWithForce compares against it to skip repeats, and it is
     * overwritten even when the request is skipped.
     */
    protected AnimationIconState currentIconState;

    /**
     * Every loaded icon, so showOnlyIconView can hide all but one. addAnimatedIcon prevents
     * duplicates when setupAnimations runs again on a recycled view.
     */
    List<ExtendedLottieAnimationView> animatedIcons = new ArrayList<>();

    private IconAnimationListener onIconListener;
    private IconAnimationListener offIconListener;
    private IconAnimationListener idleIconListener;

    /**
     * Set together by scheduleIdleAnimation and cleared together by cancelIdleCallbacks, which
     * needs both before it removes anything.
     */
    private Runnable idleRunnable;
    private Handler idleHandler;

    protected VHHomeDevice(View itemView) {
        super(itemView);
    }

    @Override
    protected void setupAnimations() {
        // Runs before the listener fields are replaced, so unregisterIconListeners still removes
        // the old listeners from the views.
        resetIcons(true);

        onIconListener = new IconAnimationListener(AnimatedIconUtils.IconState.On, this, isAnimationEnabled());
        offIconListener = new IconAnimationListener(AnimatedIconUtils.IconState.Off, this, isAnimationEnabled());
        idleIconListener = new IconAnimationListener(AnimatedIconUtils.IconState.Idle, this, isAnimationEnabled());

        loadIconAnimation(animatedIconOn, AnimatedIconUtils.getDeviceIconPath(device, AnimatedIconUtils.IconState.On));
        loadIconAnimation(animatedIconOff, AnimatedIconUtils.getDeviceIconPath(device, AnimatedIconUtils.IconState.Off));
        loadIconAnimation(animatedIconIdle, AnimatedIconUtils.getDeviceIconPath(device, AnimatedIconUtils.IconState.Idle));

        // Zero repeats makes each icon play once, so its listener's end callback fires and drives
        // the next step.
        animatedIconOn.setRepeatCount(0);
        animatedIconOff.setRepeatCount(0);
        animatedIconIdle.setRepeatCount(0);
    }

    private void loadIconAnimation(ExtendedLottieAnimationView animatedIcon, String fileName) {
        // Every icon starts hidden; showOnlyIconView later reveals one.
        animatedIcon.setVisibility(View.INVISIBLE);

        try {
            // The enabled flag records whether an asset loaded. Idle scheduling and findIconView
            // check it, and a failed icon is still added to the list so it stays hidden.
            if (FileUtils.isAssetExists(fileName)) {
                animatedIcon.setAnimation(fileName);
                animatedIcon.setEnabled(true);
            } else {
                animatedIcon.setEnabled(false);
            }
        } catch (Exception exception) {
            animatedIcon.setEnabled(false);
        }

        addAnimatedIcon(animatedIcon);
    }

    private void addAnimatedIcon(@NonNull ExtendedLottieAnimationView animatedIcon) {
        if (!animatedIcons.contains(animatedIcon)) {
            animatedIcons.add(animatedIcon);
        }
    }

    @Override
    public void bindView(int index, AbstractRecyclerItem item) {
        super.bindView(index, item);
        // Icon state is refreshed after the superclass binding. The test id is registered last.
        refreshIconState();
        addTestViewId();
    }

    @Override
    protected void updateViews() {
        super.updateViews();
        applyOnState(isDeviceOn());
    }

    @Override
    public boolean handleTouchDown(MotionEvent motionEvent) {
        // resetIcons(false) only cancels icons for a present, unlocked device, so touches on a
        // locked device leave running icons alone.
        stopIdleTimer();
        return super.handleTouchDown(motionEvent);
    }

    @Override
    public void handleTouchUp(MotionEvent motionEvent) {
        stopIdleTimer();
        super.handleTouchUp(motionEvent);
    }

    @Override
    public void startAnimation() {
        super.startAnimation();
    }

    @Override
    protected void onStateChanged(boolean isOn) {
        super.onStateChanged(isOn);
        // Only for the sensor type matched here are the alpha and icon state reapplied on a state
        // change.
        if (DeviceUtils.isGigasetSensor(device)) {
            applyOnState(isOn);
        }
    }

    protected void applyOnState(boolean isOn) {
        // Off devices are drawn at 60% opacity.
        iconWrapper.setAlpha(isOn ? 1f : 0.6f);
        setIconState(isOn ? AnimationIconState.STATE_ON : AnimationIconState.STATE_OFF);
    }

    @Override
    public void onIconAnimationStart(AnimatedIconUtils.IconState iconState) {
        tileStaticIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onIconAnimationEnd(AnimatedIconUtils.IconState iconState) {
        // When the off icon ends, the tile settles on its off or static look. When the on or idle
        // icon ends, another idle run is queued, so idle replays every ten seconds while the
        // device stays on.
        if (iconState.equals(AnimatedIconUtils.IconState.Off)) {
            showOffOrStaticIcon();
        } else {
            scheduleIdleAnimation();
        }
    }

    @Override
    public void onViewAttached() {
        refreshIconState();
        super.onViewAttached();
    }

    private void refreshIconState() {
        if (isDeviceOn()) {
            showOnIcon();
        } else {
            showOffOrStaticIcon();
        }
    }

    @Override
    protected void resetAnimations() {
        resetIcons(true);
    }

    private void showOffOrStaticIcon() {
        // With animation disabled, STATE_STATIC is requested. findIconView has no view for it, so
        // the static icon is shown.
        if (isAnimationEnabled()) {
            playIconState(AnimationIconState.STATE_OFF);
        } else {
            setIconState(AnimationIconState.STATE_STATIC);
        }
    }

    private void showOnIcon() {
        playIconState(AnimationIconState.STATE_ON);
        scheduleIdleAnimation();
    }

    private void scheduleIdleAnimation() {
        // Only queued when an idle asset loaded and the device is on. Any earlier task is
        // cancelled first, so at most one is pending, due after 10000 ms.
        if (animatedIconIdle.isEnabled() && isDeviceOn()) {
            cancelIdleCallbacks();

            Runnable task = this::playIdleAnimation;
            idleRunnable = task;
            idleHandler = new Handler();
            idleHandler.postDelayed(idleRunnable, 10000);
        }
    }

    private void playIdleAnimation() {
        setIconStateWithForce(AnimationIconState.STATE_IDLE, true);
    }

    private void setIconState(AnimationIconState state) {
        setIconStateWithForce(state, false);
    }

    private void setIconStateWithForce(AnimationIconState state, boolean forced) {
        // Example: if the current state is STATIC and OFF is requested, nothing plays but the
        // current state becomes OFF, so a second OFF is also skipped as unchanged. A forced idle
        // request always plays.
        boolean stateUnchanged = state.equals(currentIconState);
        boolean stateStaticFromOff = AnimationIconState.STATE_STATIC.equals(currentIconState) && AnimationIconState.STATE_OFF.equals(state);
        boolean ignore = stateUnchanged || stateStaticFromOff;

        currentIconState = state;

        if (ignore && !forced) {
            return;
        }

        ExtendedLottieAnimationView icon = findIconView(state);

        // A null icon means the on icon is busy or idle is unavailable, so all icons are cancelled
        // and the static icon is shown.
        if (icon != null) {
            playIconView(icon);
        } else {
            resetIcons(true);
            showOnlyIconView((ExtendedLottieAnimationView) null);
        }
    }

    /**
     * Shows the icon at its last frame without playing it, and detaches the listeners so no end
     * callback follows. currentIconState is left unchanged, and nothing happens if no view is
     * found.
     */
    private void playIconState(AnimationIconState state) {
        ExtendedLottieAnimationView icon = findIconView(state);
        if (icon != null) {
            resetIcons(true);
            animatedIcon = icon;
            showOnlyIconView(animatedIcon);
            unregisterIconListeners();
            animatedIcon.setProgress(1.0f);
        }
    }

    private void unregisterIconListeners() {
        animatedIconOn.removeAnimatorListener(onIconListener);
        animatedIconOff.removeAnimatorListener(offIconListener);
        animatedIconIdle.removeAnimatorListener(idleIconListener);
    }

    private ExtendedLottieAnimationView findIconView(AnimationIconState state) {
        // ON yields nothing while the on icon is already animating. OFF always yields the off icon
        // and drops any pending idle task. IDLE needs the device on and an idle asset that is not
        // playing. STATIC always yields null.
        switch (state) {
            case STATE_ON:
                if (!animatedIconOn.isAnimating()) {
                    return animatedIconOn;
                }
                break;
            case STATE_OFF:
                cancelIdleCallbacks();
                return animatedIconOff;
            case STATE_IDLE:
                if (isDeviceOn() && animatedIconIdle.isEnabled() && !animatedIconIdle.isAnimating()) {
                    return animatedIconIdle;
                }

                break;
        }

        return null;
    }

    /**
     * Cancels everything first, so only the chosen icon carries a listener and plays from frame 0.
     * onIconReset then lets subclasses react.
     */
    private void playIconView(ExtendedLottieAnimationView icon) {
        resetIcons(true);

        showOnlyIconView(icon);

        animatedIcon = icon;
        registerActiveListener();
        animatedIcon.setProgress(0.0f);
        animatedIcon.playAnimation();

        onIconReset();
    }

    private void registerActiveListener() {
        if (animatedIcon == null) {
            return;
        }

        if (animatedIcon == animatedIconIdle) {
            animatedIconIdle.addAnimatorListener(idleIconListener);
        } else if (animatedIcon == animatedIconOff) {
            animatedIconOff.addAnimatorListener(offIconListener);
        } else if (animatedIcon == animatedIconOn) {
            animatedIconOn.addAnimatorListener(onIconListener);
        }
    }

    private void showOnlyIconView(ExtendedLottieAnimationView iconView) {
        for (ExtendedLottieAnimationView animatedDrawable : animatedIcons) {
            // When an icon is given, the static icon's visibility is left alone here;
            // onIconAnimationStart hides it once playback starts.
            if (animatedDrawable != iconView) {
                animatedDrawable.setVisibility(View.INVISIBLE);
            }
        }

        // Without an animated icon the static icon is shown instead
        if (iconView != null) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            tileStaticIcon.setVisibility(View.VISIBLE);
        }
    }

    private void stopIdleTimer() {
        resetIcons(false);
    }

    private void resetIcons(boolean disableIfLocked) {
        // With disableIfLocked true, the reset always happens. With false, it needs a non-null,
        // unlocked device.
        if (((device != null) && !device.isLocked()) || disableIfLocked) {
            cancelIdleCallbacks();
            unregisterIconListeners();

            animatedIconOn.cancelAnimation();
            animatedIconOff.cancelAnimation();
            animatedIconIdle.cancelAnimation();
        }
    }

    private void cancelIdleCallbacks() {
        if (idleRunnable != null && idleHandler != null) {
            idleHandler.removeCallbacks(idleRunnable);

            idleRunnable = null;
            idleHandler = null;
        }
    }

    private void addTestViewId(){
        if(IBAppHolder.getApp().isDevMode()){
            // In dev mode, the tile's test id is added to the container found on the root view.
            TestValuesContainer.instanceWithDefaultId((ViewGroup)itemView.getRootView() ).addTestViewWithId(AutomatedTestUtils.getTileId(device));
        }
    }

    /**
     * Hook run after each icon starts playing; it does nothing by default.
     */
    protected void onIconReset() {
    }

    /**
     * STATE_STATIC has no icon view and stands for the non-animated fallback.
     */
    enum AnimationIconState {
        STATE_ON,
        STATE_OFF,
        STATE_IDLE,
        STATE_STATIC
    }

}
