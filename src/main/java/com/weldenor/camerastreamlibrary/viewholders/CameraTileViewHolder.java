/*
 * Camera tile with a sliding menu, an expandable more-menu and optional swipe on its frame.
 * TileListener decides size and enabled state: isSwitchable follows isLarge, and small tiles put
 * the menu at the bottom. Each visibility update re-evaluates swipe from the online, privacy,
 * settings-overlay and pending-refresh state.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.view.MenuAnimation;
import com.weldenor.commonutilityandroid.view.SwipeableFrameLayout;

import camera.model.CameraDevice;
import androidx.databinding.library.baseAdapters.BR;

public class CameraTileViewHolder extends CameraWithMenuViewHolder {

    public interface TileListener extends MenuCallbacks {
        boolean isLarge();
        boolean isEnabled();
        void onResize();
    }
    public TileListener callbacks;

    public boolean moreMenuOpen;

    public View settingsOverlay;
    public View disabledOverlay;
    public RelativeLayout layoutToSwipe;
    public View layout;
    public View firmwareUpgradeView;

    @Override
    public boolean isSwitchable() {
        return callbacks.isLarge();
    }

    public CameraTileViewHolder(final CameraDevice camera, final View fragmentView, final TileListener callbacks) {
        super(camera, fragmentView, callbacks);

        this.callbacks = callbacks;

        // Needs callbacks assigned on the line above, because isSwitchable reads them.
        menuOnBottom = !isSwitchable();

        menuAnimation = new MenuAnimation(frameLayout,
                new View[]{label, menuImageWrapper},
                new MenuAnimation.Side[] {
                MenuAnimation.Side.TOP,
                MenuAnimation.Side.BOTTOM
        });

        liveLabelPending = true;
        refreshAll();
    }

    @Override
    public void updateVisibility() {
        super.updateVisibility();
        updateSwipeEnabled();
    }

    @Override
    public void animateMenu(boolean visible, boolean shouldShow) {
        if (shouldAllowAction(visible)) {
            // Expands only while video is shown; the live label still follows the requested
            // visibility.
            menuExpanded = visible && isShowingVideo();
            Log.d(this, "<ENCODED>jqzCueirfadDDXR5PssPtHlPFDkOeqWf6OamKYelnMU=</ENCODED>"+ menuExpanded);
            setLiveLabelVisible(visible);
            menuAnimation.start(shouldShow, menuExpanded);

            if (visible) {
                bringOverlaysToFront();
            }
        }
    }

    /**
     * Sets the privacy and offline overlay heights in pixels; requestLayout makes the new height
     * take effect.
     */
    public void setOverlayHeight(int size) {
        privacy.getLayoutParams().height = size;
        offline.getLayoutParams().height = size;
        privacy.requestLayout();
        offline.requestLayout();
    }

    @Override
    public void changeSize() {
        callbacks.onResize();
    }

    @Override
    public void onMenuMoreClick(View view) {
        setMoreMenuOpen(!moreMenuOpen);
    }

    public void setMoreMenuOpen(boolean open) {
        moreMenuOpen = open;

        notifyPropertyChanged(BR.secondMenuPartVisible);
    }

    @Override
    public boolean isCameraReady() {
        // Ready only when the frame is a SwipeableFrameLayout showing its swipe state; a plain
        // frame gives false.
        SwipeableFrameLayout swipeableFrameLayout = getSwipeLayout();

        return (swipeableFrameLayout != null && swipeableFrameLayout.isSwipeVisible());
    }

    @Override
    public void onLayoutClick() {
        // Taps are ignored while a refresh is pending.
        if (!pendingRefresh) {
            super.onLayoutClick();
        }
    }

    @Override
    public void bringOverlaysToFront() {
        // Stacking order, bottom to top: layout, base overlays, settings, disabled, firmware
        // upgrade, then the swipe layout if present.
        layout.bringToFront();
        super.bringOverlaysToFront();
        settingsOverlay.bringToFront();
        disabledOverlay.bringToFront();
        firmwareUpgradeView.bringToFront();
        if (layoutToSwipe != null) {
            layoutToSwipe.bringToFront();
        }
    }

    @Override
    public void bindListeners() {
    }

    public SwipeableFrameLayout getSwipeLayout() {
        return (frameLayout instanceof SwipeableFrameLayout) ? (SwipeableFrameLayout) frameLayout : null;
    }

    public final boolean isSwipeAllowed() {
        // Every check must pass: no pending refresh, camera online, privacy off or (privacy
        // enabled and menu locked), settings overlay GONE, callbacks enabled. An online tile with
        // privacy on and the menu unlocked cannot swipe.
        return !pendingRefresh && camera.isOnline() && (!camera.isPrivacyOn() || (isPrivacyEnabled() && isMenuLocked())) && (settingsOverlay.getVisibility() == View.GONE) && callbacks.isEnabled();
    }

    public void refreshSettingsState() {
        notifyPropertyChanged(BR.bigTile);
    }

    public void updateSwipeEnabled() {
        SwipeableFrameLayout swipeableFrameLayout = getSwipeLayout();
        // Frames that are not swipeable are left alone.
        if (swipeableFrameLayout != null)
        swipeableFrameLayout.setSwipeEnabled(isSwipeAllowed());
    }
}
