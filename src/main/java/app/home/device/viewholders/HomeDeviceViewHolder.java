/*
 * Drives a home device tile's on, off and idle Lottie icons and its static icon as a small state
 * machine. Binding, attaching and content refreshes read the device's on/off state and either jump
 * an icon to its end frame (playState) or play it from the start (setState and playAnimation).
 * Only the icon started by playAnimation gets its DeviceAnimationListener, which reports back
 * through onStart and onEnd. When an on or idle animation ends, an idle replay is posted ten
 * seconds later; when an off animation ends, the off state is applied again. Touches and resets
 * cancel the animations and any pending idle run.
 */
package app.home.device.viewholders;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.views.grids.viewholders.VHBaseHomeDevice;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.utils.FileUtils;
import com.weldenor.commonutilityandroid.view.TestValuesContainer;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.utils.BaseDeviceUtils;

import app.home.device.callbacks.DeviceAnimationListener;
import app.home.icons.OnboardingAnimations;
import app.ui.AppAccessor;
import app.ui.DeviceTileMapper;
import app.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

public class HomeDeviceViewHolder extends VHBaseHomeDevice implements DeviceAnimationListener.AnimationCallback {

    /**
     * Every icon passed to loadAnimationAsset, without duplicates; showOnlyView walks it to hide
     * all but one.
     */
    public List<ExtendedLottieAnimationView> animatedIcons;
    /**
     * Last state given to setState; null until the first call, so the first call always counts as
     * a change.
     */
    public AnimationState currentState;
    /**
     * Created in setupAnimations, one per icon, each reporting its own icon state to this holder.
     */
    public DeviceAnimationListener onAnimationListener;
    public DeviceAnimationListener offAnimationListener;
    public DeviceAnimationListener idleAnimationListener;
    /**
     * Pending idle replay and the Handler it was posted to; set together in scheduleIdleAnimation
     * and cleared together in removeIdleCallbacks.
     */
    public Runnable idleRunnable;
    public Handler handler;

    public HomeDeviceViewHolder(final View itemView) {
        super(itemView);
        this.animatedIcons = new ArrayList<>();
    }

    /**
     * Only in dev mode, tags the root view with the tile id mapped from the device.
     */
    public final void addTestIdentifier() {
        if(AppAccessor.getApp().isDevMode()) {
            TestValuesContainer.instanceWithDefaultId((ViewGroup) itemView.getRootView()).addTestViewWithId(DeviceTileMapper.getTileForDevice(device));
        }
    }

    /**
     * Does nothing unless both are set; otherwise cancels the pending idle run and forgets it.
     */
    public final void removeIdleCallbacks(){
        if (idleRunnable != null && handler != null) {
            handler.removeCallbacks(idleRunnable);
            idleRunnable = null;
            handler = null;
        }
    }

    /**
     * Detaches all three icon listeners; reapplyListener later attaches only the active icon's, so
     * onStart and onEnd hear only from the icon that playAnimation started.
     */
    public final void bindAnimationListeners(){
        this.animatedIconOn.removeAnimatorListener(onAnimationListener);
        this.animatedIconOff.removeAnimatorListener(offAnimationListener);
        this.animatedIconIdle.removeAnimatorListener(idleAnimationListener);
    }

    /**
     * Jumps the on icon to its last frame, then queues the idle replay.
     */
    public final void applyOnState() {
        playState(AnimationState.STATE_ON);
        scheduleIdleAnimation();
    }

    public final void showState(AnimationState state) {
        setState(state, false);
    }

    /**
     * Example: with currentState STATIC, setState(OFF, false) records OFF but plays nothing, and
     * so does repeating the current state; force skips this check. The state is recorded before
     * the check, so even a skipped call changes what the next call compares against.
     */
    public final void setState(AnimationState newState, boolean force) {
        boolean isSameState = newState.equals(currentState);
        boolean wasStaticToOff = AnimationState.STATE_STATIC.equals(currentState)
                && AnimationState.STATE_OFF.equals(newState);
        boolean isUnchanged = isSameState || wasStaticToOff;
        currentState = newState;

        // skip when nothing changed, unless forced
        if (isUnchanged && !force) return;

        // With no playable icon for the state, every animation is cancelled and the static icon is
        // shown.
        ExtendedLottieAnimationView nextView = getIconForState(newState);
        if (nextView != null) {
            playAnimation(nextView);
        }
        else {
            resetAnimations(true);
            showOnlyView(null);
        }
    }

    /**
     * Needs an enabled idle icon and a device that is on; any earlier pending run is dropped so
     * only one stays queued. After 10000 ms, setState(IDLE, true) plays the idle icon even if IDLE
     * is already current.
     */
    public final void scheduleIdleAnimation() {
        if (!animatedIconIdle.isEnabled()) return;
        if (isDeviceOn()) {
            removeIdleCallbacks();
            idleRunnable = () -> setState(AnimationState.STATE_IDLE, true);
            handler = new Handler();
            handler.postDelayed(idleRunnable, 10000);
        }
    }

    public final void refreshState(){
        if(isDeviceOn()) {
            applyOnState();
        }
        else{
            applyOffState();
        }
    }

    public final void applyOffState() {
        // Qbee devices show the off icon's last frame; other devices go to STATIC, which has no
        // icon and so shows the static icon when the state changed.
        if (isQbeeDevice()) {
            playState(AnimationState.STATE_OFF);
        }
        else {
            showState(AnimationState.STATE_STATIC);
        }
    }

    /**
     * Returns null when the icon is disabled or already running, or for IDLE when the device is
     * off; STATIC has no icon. Asking for OFF also cancels the pending idle run.
     */
    public final ExtendedLottieAnimationView getIconForState(AnimationState state) {
        switch (state) {
            case STATE_ON:
                // ON gives an icon only when animatedIconOn is enabled and not animating. Null makes callers fall
                // back to the static icon.
                if (animatedIconOn.isEnabled() && !animatedIconOn.isAnimating()) return animatedIconOn;
                break;
            case STATE_OFF:
                removeIdleCallbacks();
                return animatedIconOff.isEnabled() ? animatedIconOff : null;
            case STATE_IDLE:
                if (isDeviceOn() && animatedIconIdle.isEnabled() && !animatedIconIdle.isAnimating()) {
                        return animatedIconIdle;
                }
                break;
            case STATE_STATIC:
                break;
        }
        return null;
    }
    /** Adding the given lottie animated icon to the whole animated icons.
     * For a later usage, for example reset of each icon. */
    public final void addAnimatedIcon(@NonNull ExtendedLottieAnimationView animatedIcon) {

        if (animatedIcon == null) {
            throw new NullPointerException("animatedIcon");
        }

        if ( !animatedIcons.contains(animatedIcon)) {
            animatedIcons.add(animatedIcon);
        }
    }

    /**
     * Hides the view and enables it only when the asset exists and loads without throwing;
     * getIconForState treats a disabled view as having no icon. The view is registered in
     * animatedIcons either way, so showOnlyView still hides it.
     */
    public final void loadAnimationAsset(ExtendedLottieAnimationView animation, String asset ) {
        animation.setVisibility(View.INVISIBLE);

        try {
            if (FileUtils.isAssetExists(asset)) {
                animation.setAnimation(asset);
                animation.setEnabled(true);
            }
            else {
                animation.setEnabled(false);
            }
        }
        catch (Exception e) {
            animation.setEnabled(false);
        }

        addAnimatedIcon(animation);
    }

    @Override
    public boolean onTouchDown(MotionEvent e) {
        // The reset is not forced, so touches cancel animations only on unlocked devices.
        stopAnimation();
        return super.onTouchDown(e);
    }

    @Override
    public void onTouchUp(MotionEvent e) {
        stopAnimation();
        super.onTouchUp(e);
    }

    public void bindView(int position, AbstractRecyclerItem item) {
        super.bindView(position, item);
        // The state is refreshed first so the icon matches the newly bound device.
        refreshState();
        addTestIdentifier();
    }

    public void onSwipeReset() {
        super.onSwipeReset();
    }

    public void updateOnOffState(boolean isOn) {
        // Off tiles are dimmed to 60% opacity; the state change is not forced, so an unchanged
        // state plays nothing.
        iconWrapper.setAlpha(isOn ? 1f : 0.6f);
        showState(isOn ? AnimationState.STATE_ON : AnimationState.STATE_OFF);
    }

    @Override
    public void releaseListeners() {
        resetAnimations(true);
    }

    @Override
    public void onViewAttached() {
        refreshState();
        super.onViewAttached();
    }

    @Override
    public void setupAnimations() {
        resetAnimations(true);

        // Listener logging is enabled only for Qbee devices.
        onAnimationListener = new DeviceAnimationListener(OnboardingAnimations.IconState.On, this, isQbeeDevice());
        offAnimationListener = new DeviceAnimationListener(OnboardingAnimations.IconState.Off, this, isQbeeDevice());
        idleAnimationListener = new DeviceAnimationListener(OnboardingAnimations.IconState.Idle, this, isQbeeDevice());

        loadAnimationAsset(animatedIconOn, OnboardingAnimations.iconPathForDevice(device, OnboardingAnimations.IconState.On));
        loadAnimationAsset(animatedIconOff, OnboardingAnimations.iconPathForDevice(device, OnboardingAnimations.IconState.Off));
        loadAnimationAsset(animatedIconIdle, OnboardingAnimations.iconPathForDevice(device, OnboardingAnimations.IconState.Idle));


        // Each animation plays once; onEnd then decides what comes next.
        animatedIconOn.setRepeatCount(0);
        animatedIconOff.setRepeatCount(0);
        animatedIconIdle.setRepeatCount(0);
    }

    @Override
    public void refreshContent() {
        super.refreshContent();
        updateOnOffState(isDeviceOn());
    }

    public final void reapplyListener() {
        // Attaches the listener that matches the active icon, and nothing when no icon is active.
        if (animatedIconActive == null) {
            return;
        }

        if (animatedIconActive == animatedIconIdle) {
            animatedIconIdle.addAnimatorListener(idleAnimationListener);
        }
        else if (animatedIconActive == animatedIconOff) {
            animatedIconOff.addAnimatorListener(offAnimationListener);
        }
        else if (animatedIconActive == animatedIconOn) {
            animatedIconOn.addAnimatorListener(onAnimationListener);
        }
    }

    public final void stopAnimation() {
        resetAnimations(false);
    }

    /**
     * A non-forced call stops nothing when the device is locked or missing; a forced call always
     * cancels the pending idle run and all three animations.
     */
    public final void resetAnimations( boolean force ) {
        final Device device = this.device;
        // prevent resetting animations on locked device
        if ((device != null && !device.isLocked()) || force) {
            removeIdleCallbacks();
            bindAnimationListeners();
            animatedIconOn.cancelAnimation();
            animatedIconOff.cancelAnimation();
            animatedIconIdle.cancelAnimation();
        }
    }

    @Override
    public void onStart(OnboardingAnimations.IconState state) {
        tileStaticIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Updates the on/off display right away for controllable devices.
     */
    @Override
    public void toggleDevice(boolean wantStatusOn) {
        super.toggleDevice(wantStatusOn);
        if (BaseDeviceUtils.isControllable(device)) {
            updateOnOffState(wantStatusOn);
        }
    }

    /**
     * Show only the given animated icon, but hide all other one.
     * Updates the whole views according to the given animated icon.
     */
    public final void showOnlyView(ExtendedLottieAnimationView iconToShow) {
        for (ExtendedLottieAnimationView icon : animatedIcons) {
            if (icon != iconToShow){
                icon.setVisibility(View.INVISIBLE);
            }
        }

        if (iconToShow != null) {
            //when animation is playing hide static icon
            tileStaticIcon.setVisibility(View.INVISIBLE);
            iconToShow.setVisibility(View.VISIBLE);
        } else {
            //display static icon
            tileStaticIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the icon's final frame without playing it and leaves it active with no listener
     * attached; when getIconForState gives null, the current display stays.
     */
    public final void playState(AnimationState state) {
        ExtendedLottieAnimationView nextView = getIconForState(state);
        if (nextView != null) {
            resetAnimations(true); // stop all
            animatedIconActive = nextView;
            showOnlyView(animatedIconActive);
            bindAnimationListeners(); // rebind
            animatedIconActive.setProgress(1f);
        }
    }

    public final void playAnimation(ExtendedLottieAnimationView animatedIcon) {
        resetAnimations(true); // stop all
        showOnlyView(animatedIcon); // show currently playing
        animatedIconActive = animatedIcon;
        reapplyListener(); // rebind
        // Restarts from frame zero; onIconReady is an empty hook that subclasses can override.
        animatedIconActive.setProgress(0f);
        animatedIconActive.playAnimation();
        onIconReady();
    }

    public void onIconReady() {
    }

    @Override
    public void onEnd(OnboardingAnimations.IconState state) {
        // An off animation settles into the off state; an on or idle animation queues another idle
        // replay 10 s later, so idle keeps repeating while the device stays on.
        if (state.equals(OnboardingAnimations.IconState.Off)) {
            applyOffState();
        }
        else {
            scheduleIdleAnimation();
        }
    }

    /**
     * STATIC stands for the non-animated icon and has no Lottie view.
     */
    enum AnimationState {
        STATE_ON,
        STATE_OFF,
        STATE_IDLE,
        STATE_STATIC;
    }
}
