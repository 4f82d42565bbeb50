/*
 * Shows one camera across the screen with a hideable menu and optional previous/next arrows.
 * Navigation, grid switching and resizing are not handled here but forwarded to the
 * FullscreenListener. The constructor builds the menu animation after super has bound the views,
 * starts with the menu expanded and refreshes everything. The fixed width is the display width, so
 * the video is sized to span the screen.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.view.MenuAnimation;

import camera.model.CameraDevice;

public class CameraFullscreenViewHolder extends CameraWithMenuViewHolder {

    public interface FullscreenListener extends MenuCallbacks {

        boolean hasNavigation();

        void showGridView();

        void resizeView();

        void navigateCamera(CameraDevice camera, boolean next);

    }
    public FullscreenListener callbacks;

    public View privacyButton;
    public View gridView;
    public View prevView;
    public View nextView;

    @Override
    public boolean isCameraReady() {
        return false;
    }

    public CameraFullscreenViewHolder(final CameraDevice camera, final View fragmentView, final FullscreenListener callbacks) {
        super(camera, fragmentView, callbacks);

        this.callbacks = callbacks;

        // Arrows join the animation only when both exist, since their binding is optional. Each
        // view pairs with the Side at the same index, so the label slides from the top and the
        // rest from the bottom.
        if (prevView != null && nextView != null) {
            menuAnimation = new MenuAnimation(frameLayout,
                    new View[]{label, menuImageWrapper, prevView, nextView},
                    new MenuAnimation.Side[] {
                    MenuAnimation.Side.TOP,
                    MenuAnimation.Side.BOTTOM,
                    MenuAnimation.Side.BOTTOM,
                    MenuAnimation.Side.BOTTOM
            });
        }
        else {
            menuAnimation = new MenuAnimation(frameLayout,
                    new View[]{label, menuImageWrapper},
                    new MenuAnimation.Side[] {
                    MenuAnimation.Side.TOP,
                    MenuAnimation.Side.BOTTOM
            });
        }

        menuExpanded = true;
        refreshAll();
    }

    @Override
    public void updateVisibility() {
        super.updateVisibility();

        // The privacy button's visibility is only managed while the menu is locked.
        if (isMenuLocked()) {
            privacyButton.setVisibility(isPrivacyShown() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void animateMenu(final boolean visible, boolean shouldShow) {
        // When allowed, stores the requested state and passes the animation whether video is shown
        // and whether navigation exists.
        if (shouldAllowAction(visible)) {
            menuExpanded = visible;
            boolean showMenu = isShowingVideo();
            boolean nav = callbacks.hasNavigation();
            setLiveLabelVisible(visible);
            menuAnimation.start(shouldShow, menuExpanded, showMenu, nav);
            Log.d(this, "visible " + menuExpanded + " menu " + showMenu + " nav " + nav + " anim " + shouldShow);
        }
    }

    @Override
    public void changeSize() {
        callbacks.resizeView();
    }

    @Override
    public Integer getFixedWidth() {
        // Display width in pixels, which createLayoutParams uses to scale the video view.
        return AppHolder.getDisplayMetrics().widthPixels;
    }

    @Override
    public void nextCamera(View view) {
        callbacks.navigateCamera(camera, true);
    }

    @Override
    public void prevCamera(View view) {
        callbacks.navigateCamera(camera, false);
    }

    @Override
    public void switchToGridView(View view) {
        callbacks.showGridView();
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void bringOverlaysToFront() {
        super.bringOverlaysToFront();
        if (prevView != null) {
            prevView.bringToFront();
        }
        if (nextView != null) {
            nextView.bringToFront();
        }
        // Raised last, so it sits above the arrows and base overlays.
        if (isMenuLocked()) {
            privacyButton.bringToFront();
        }
    }
}
