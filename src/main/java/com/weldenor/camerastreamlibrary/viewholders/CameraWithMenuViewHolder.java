/*
 * Abstract camera holder that adds an action menu (record, snapshot, siren, privacy, talk, listen)
 * on top of CameraViewHolder. Button taps reach startCameraAction, which reads the CameraCommand
 * from the view's tag, turns off a conflicting talk or siren state, toggles the camera, then
 * refreshes views so each button's selected state is read back from the camera. Menu locking,
 * privacy enablement, stream audio and settings are delegated to MenuCallbacks, while subclasses
 * supply animateMenu and isCameraReady. The menuExpanded flag is read by visibility updates, the
 * live label and menu re-application. A one-shot Rx timer collapses the menu five seconds after
 * the live label is shown, if liveLabelPending is still set.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.library.baseAdapters.BR;

import butterknife.Optional;

import camera.model.CameraCommand;
import camera.model.CameraDevice;

import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.models.AcceptListener;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.utils.ViewUtils;
import com.weldenor.commonutilityandroid.view.MenuAnimation;
import com.weldenor.commonutilityandroid.view.buttons.ToggleMultiLayerImageButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class CameraWithMenuViewHolder extends CameraViewHolder implements AcceptListener {

    public MenuCallbacks menuCallbacks;

    public boolean pendingRefresh;
    /**
     * Set only through setMenuOpen, which the snapshot timer calls with true when a snapshot
     * starts and with false in its doWork.
     */
    public boolean menuOpen;
    /**
     * Assigned only when the auto-collapse is scheduled and never reset to null here, so at most
     * one auto-collapse is scheduled per holder.
     */
    public Disposable liveLabelTimer;
    public boolean menuExpanded = true;
    /**
     * The auto-collapse is scheduled only while this is true, and it is rechecked when the delay
     * ends; a layout tap or the timer itself clears it.
     */
    public boolean liveLabelPending;
    public MenuAnimation menuAnimation;
    public CameraWithMenuViewHolder.SnapshotTimer snapshotTimer = new CameraWithMenuViewHolder.SnapshotTimer();

    /**
     * Filled by the view binding; menuImageWrapper is a required lookup, and the other views are
     * null when the layout lacks them, so code that uses them checks for null.
     */
    public ViewGroup menuImageWrapper;
    public View recordView;
    public View snapshotView;
    public View sirenView;
    public View privacyView;
    public View talkView;
    public View listenView;
    public View flash;
    public View changeSize;
    public View liveLabel;

    public CameraWithMenuViewHolder(CameraDevice camera, View view, MenuCallbacks callbacks) {
        super(camera, view);
        this.menuCallbacks = callbacks;
    }

    /**
     * Disposing the timer stops the delayed callback from animating the menu of a released holder.
     */
    @Override
    public void release() {
        super.release();

        if (liveLabelTimer != null) {
            liveLabelTimer.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        refreshListenTalkButtons();
    }

    @Override
    public void initViews() {
        super.initViews();

        reapplyMenuState();
    }

    @Override
    public void refreshViews() {
        // Menu buttons are synced before the base refresh runs.
        refreshMenuButtons();

        super.refreshViews();
    }

    @Override
    public void refreshRecordIndicator() {
        super.refreshRecordIndicator();

        // The label is wanted only when the record indicator is hidden and the menu is expanded;
        // setLiveLabelVisible also masks it while recording or while progress is shown.
        setLiveLabelVisible(!isRecordIndicatorVisible() && menuExpanded);
    }

    @Override
    public void updateVisibility() {
        super.updateVisibility();

        // Collapse the menu while no video is shown
        if (!isShowingVideo() && menuExpanded) {
            // Inside this branch menuExpanded is true, so this is always false and the menu
            // collapses without hiding the overlay.
            boolean shouldBeExpanded = !menuExpanded;
            animateMenu(shouldBeExpanded, false);
        }
    }

    /**
     * Talk and siren are kept mutually exclusive: starting talk while the siren is on toggles the
     * siren off, and starting the siren while talking toggles talk off.
     */
    public void handleCommandConflict(CameraCommand command) {
        if (command == CameraCommand.TALK && isSirenOn()) {
            camera.toggleSiren();
        } else if (command == CameraCommand.SIREN && isTalkingToCamera()) {
            camera.toggleTalkToCamera();
        }
    }

    /**
     * Because && binds tighter than ||, this is true when canReconnect is false, when video is
     * shown but the camera is not ready, or when privacy is shown and the menu is locked. For
     * example, canReconnect true with a ready camera and no privacy overlay gives false.
     */
    public boolean shouldAllowAction(boolean canReconnect) {
        return !canReconnect
                || isShowingVideo() && !isCameraReady()
                || isPrivacyShown() && isMenuLocked();
    }

    @Override
    public void onRecordingChanged() {
        super.onRecordingChanged();

        refreshRecordButton();
    }

    public void setLiveLabelVisible(boolean visible) {
        if (liveLabel != null) {
            // The caller's request is narrowed, so a recording camera or visible progress always
            // hides the label.
            visible = visible && !camera.isRecording() && !isProgressShown();
            liveLabel.setVisibility(visible ? View.VISIBLE : View.GONE);

            if (visible
                    && liveLabelPending
                    && liveLabelTimer == null) {
                // Delay runs off the main thread by default, and observeOn brings the callback
                // back to the main thread so it can touch views.
                liveLabelTimer = Observable.just(this)
                        .delay(5000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(cell -> {
                            // Rechecked because a layout tap during the five seconds may have
                            // cleared the flag and already toggled the menu.
                            if (liveLabelPending) {
                                liveLabelPending = false;
                                animateMenu(false, true);
                            }
                        }, e -> Log.e(this, "<ENCODED>AAbdOIX+TOH2NsWu3gqbvdjXvDW34Y4n2sNsHJgTQ2Gt3lMNY6okrThKOusIdr2p</ENCODED>", e));
            }
        }
    }

    public final void setMenuOpen(boolean menuOpen) {
        this.menuOpen = menuOpen;

        // Lets data-bound views re-evaluate snapshotDisabled, which depends on this flag.
        notifyPropertyChanged(BR.snapshotDisabled);
    }

    public void refreshAll() {
        initViews();
        refreshViews();
    }

    public boolean isMenuLocked() {
        return menuCallbacks.isMenuLocked();
    }

    public boolean isPrivacyEnabled() {
        return menuCallbacks.isPrivacyEnabled();
    }

    public boolean isSirenOn() {
        return camera.isSirenOn();
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    public boolean isTalkingToCamera() {
        return camera.isTalkToCamera();
    }

    public boolean isListening() {
        return camera.isListening();
    }

    public abstract boolean isCameraReady();

    public abstract void animateMenu(boolean expand, boolean hideOverlay);

    public void reapplyMenuState() {
        // Re-runs the animation with the current state and without hiding the overlay, so freshly
        // initialised views match menuExpanded.
        animateMenu(menuExpanded, false);
    }

    @Optional
    public void openSettings(View splitView) {
        menuCallbacks.onSettingsClick();
    }

    @Override
    public void onAccept() {
        // Motion detection is forced before recording starts; the record button is then routed
        // through startCameraAction so the toggle, tracking and refresh match a real tap.
        camera.forceMotionDetectionForRecordVideo();
        startCameraAction(recordView);
    }

    @Override
    public void onDecline() {
        // ignore
    }

    public void onLayoutClick() {
        // With privacy on and the menu not locked, the tap reports the lock instead of toggling
        // the menu.
        if (camera.isPrivacyOn() && !isMenuLocked()) {
            menuCallbacks.onPrivacyLocked();
        } else {
            // Clearing the pending flag makes a still-running auto-collapse timer do nothing, so
            // it does not undo this manual toggle.
            liveLabelPending = false;
            animateMenu(!menuExpanded, true);
        }
    }

    public final void refreshMenuButtons() {
        refreshListenTalkButtons();
        refreshRecordButton();

        if (sirenView != null) {
            boolean isSiren = isSirenOn();
            // This button type shows its state through a pressed state rather than the selected
            // flag.
            if (sirenView instanceof ToggleMultiLayerImageButton) {
                ToggleMultiLayerImageButton view = (ToggleMultiLayerImageButton) sirenView;
                view.setButtonIsPressedState(isSiren);
            } else {
                sirenView.setSelected(isSiren);
            }
        }

        // The privacy state is shown only when privacy is enabled or the menu is locked; otherwise
        // the button keeps its previous selected state.
        if (privacyView != null && (isPrivacyEnabled() || isMenuLocked())) {
            privacyView.setSelected(camera.isPrivacyOn());
        }

        notifyPropertyChanged(BR.sirenOn);
        notifyPropertyChanged(BR.privacyTurnOnEnabled);
    }

    public final void refreshRecordButton() {
        if (recordView != null) {
            recordView.setSelected(isRecordingActive());
        }
    }

    /**
     * Counts supported commands among every CameraCommand constant except the last one declared,
     * and needs at least three: for example, three supported gives true and two gives false.
     */
    public boolean hasEnoughCommands() {
        CameraCommand[] commands = CameraCommand.values();
        int supportedCommands = 0;
        // The last command is left out of the count
        for (int index = 0; index < commands.length - 1; index++) {
            if (isCommandSupported(commands[index])) {
                supportedCommands++;
            }
        }
        return supportedCommands > 2;
    }

    public final void refreshListenTalkButtons() {
        if (listenView != null) {
            listenView.setSelected(isListening());
        }

        if (talkView != null) {
            talkView.setSelected(isTalkingToCamera());
        }

        notifyPropertyChanged(BR.listening);
        notifyPropertyChanged(BR.talking);
    }

    @Optional
    public void startCameraAction(View view) {
        // A view whose tag is null does nothing, and no refresh follows.
        CameraCommand command = (CameraCommand) view.getTag();
        if (command != null) {
            // Conflicts are resolved only when the button is not selected, that is, when the
            // action turns the feature on.
            if (!view.isSelected()) {
                handleCommandConflict(command);
            }

            switch (command) {
                case LISTEN:
                    // Audio routing goes through the callbacks; the false and true flags pick
                    // listening or talking, and the button state is read back from the camera
                    // afterwards.
                    setStreamAudio(camera, false);
                    TrackingHelper.trackAction("Speaker");
                    view.setSelected(isListening());
                    break;
                case TALK:
                    setStreamAudio(camera, true);
                    TrackingHelper.trackAction("Microphone");
                    view.setSelected(isTalkingToCamera());
                    break;
                case SIREN:
                    camera.toggleSiren();
                    TrackingHelper.trackAction("Siren");
                    view.setSelected(isSirenOn());
                    break;
                case RECORD:
                    camera.toggleRecord();
                    TrackingHelper.trackAction("Recording");
                    view.setSelected(isRecordingActive());
                    break;
                case SNAPSHOT:
                    // Marks the menu open at once through the timer's resetAndRun; its doWork
                    // clears the flag again.
                    snapshotTimer.resetAndRun(3000L);

                    if (flash != null) {
                        ViewUtils.flashEffect(flash);
                    }

                    camera.toggleSnapshot();
                    TrackingHelper.trackAction("Snapshot");
                    break;
                case PRIVACY:
                    camera.togglePrivacy();
                    // Re-applies the current menu state once privacy has been toggled.
                    animateMenu(menuExpanded, false);
                    break;
                default:
                    break;
            }

            // Every tagged command ends with a full view refresh, so all buttons match the camera.
            refreshViews();
        }
    }

    public boolean isCommandSupported(CameraCommand command) {
        return camera.isCommandSupported(command);
    }

    public void setStreamAudio(CameraDevice camera, boolean talking) {
        menuCallbacks.setStreamAudio(camera, talking);
    }

    @Optional
    public abstract void changeSize();

    @Override
    public void bringOverlaysToFront() {
        super.bringOverlaysToFront();
        // Each bringToFront puts its view above the earlier ones, so the flash and the size toggle
        // end up above the menu wrapper.
        menuImageWrapper.bringToFront();
        if (flash != null) {
            flash.bringToFront();
        }
        if (changeSize != null) {
            changeSize.bringToFront();
        }
    }

    @Optional
    public void nextCamera(View view) {
    }

    @Optional
    public void prevCamera(View view) {
    }

    @Optional
    public void switchToGridView(View view) {
    }

    @Override
    public void stopStream() {
        // Listening is turned off through toggleMute and talking through its toggle, so audio
        // stops before the base stream does.
        if (isListening()) {
            camera.toggleMute();
        }

        if (isTalkingToCamera()) {
            camera.toggleTalkToCamera();
        }

        refreshListenTalkButtons();

        super.stopStream();
    }

    @Optional
    public void onMenuMoreClick(View splitView) {
    }

    @Override
    public void setLoading(boolean loading) {
        super.setLoading(loading);

        // The label hides while loading; once loading ends it is shown again only if the menu is
        // expanded.
        if (loading) {
            setLiveLabelVisible(false);
        } else if (menuExpanded) {
            setLiveLabelVisible(true);
        }
    }

    public static void updateMenuOpen(CameraWithMenuViewHolder loader, boolean isOpen) {
        loader.setMenuOpen(isOpen);
    }

    /**
     * Host-side hooks that decide menu locking and privacy, route stream audio and handle settings
     * and privacy-lock taps.
     */
    public interface MenuCallbacks {
        boolean isMenuLocked();

        void onSettingsClick();

        void setStreamAudio(CameraDevice camera, boolean talking);

        void onPrivacyLocked();

        boolean isPrivacyEnabled();
    }

    /**
     * Inner class, so doWork and resetAndRun change the enclosing holder's menuOpen flag and
     * notify its bindings.
     */
    class SnapshotTimer extends KillableRunnable {
        @Override
        public void doWork() {
            setMenuOpen(false);
        }

        @Override
        public void resetAndRun(long duration) {
            super.resetAndRun(duration);

            setMenuOpen(true);
        }
    }
}
