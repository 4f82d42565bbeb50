/*
 * Drives the home-tile onboarding through a singleton that holds a stored phase: FIRST, SECOND or
 * COMPLETED. onDevicesChanged picks the device tile and attaches OnboardingDeviceListener, whose
 * taps move the phase through updateState. scheduleShow waits on a background timer, then shows
 * the dialog on the main thread if canShowDialog allows. Each phase change is written back to
 * AppDataManager.
 */
package app.onboarding;

import android.app.Dialog;

import com.dorvovex.internetbox.dialog.OnboardingDialog;
import com.dorvovex.internetbox.model.home.items.HomeDeviceItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.data.AppDataManager;
import app.device.util.DeviceUtils;
import app.home.device.callbacks.DeviceClickListener;
import app.navigation.NavigationManager;
import app.ui.DialogFactory;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class OnboardingController
{
    public static OnboardingController instance;
    public static int delayMillis = 200;
    public OnboardingDialog dialog;
    public OnboardingState state;
    public Disposable disposable;

    public DeviceClickListener deviceListener = new OnboardingDeviceListener(this);

    public HomeDeviceItem deviceItem;

    public OnboardingController() {
        // Starts from the stored phase, so an onboarding that was completed stays completed on the
        // next launch.
        this.state = AppDataManager.getInstance().getHomeTileOnboardingPhase();
    }

    public static OnboardingController getInstance() {
        if (instance == null) {
            instance = new OnboardingController();
        }

        return instance;
    }

    public final void clearDeviceListener() {
        if (deviceItem != null) {
            deviceItem.setOnTileInteractionListener(null);
        }
    }

    public void closeDialog() {
        if (dialog != null) {
            dialog.dismissWithoutNotify();
        }
    }

    public final boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * COMPLETED maps to itself, so a call after completion only rewrites the same phase and
     * refreshes the dialog.
     */
    public void advanceState() {
        switch (state) {
            case COMPLETED:
                updateState(OnboardingState.COMPLETED);
                break;
            case FIRST:
                updateState(OnboardingState.SECOND);
                break;
            case SECOND:
                updateState(OnboardingState.COMPLETED);
                break;
        }
    }

    public static OnboardingState getState(OnboardingController controller) {
        return controller.state;
    }

    public final void publishState() {
        AppDataManager.getInstance().setHomeTileOnboardingPhase(state);
    }

    public void reset() {
        this.dialog = null;
        this.state = OnboardingState.COMPLETED;
        this.clearDeviceListener();

        this.publishState();
    }

    /**
     * A dialog that was dismissed earlier is shown again rather than rebuilt; either way it is
     * then pointed at the current phase and device.
     */
    public final void showDialog() {
        if (dialog == null) {
            dialog = DialogFactory.showOnboardingDialog(AppHolder.getCurrentActivity());
        } else if (!dialog.isShowing()) {
            dialog.show();
        }

        dialog.showDevice(state, deviceItem);
    }

    public void scheduleShow() {
        // Cancelling the previous timer first means repeated calls restart the delay instead of
        // stacking several shows.
        disposeTimer();

        disposable = Single.timer((long) delayMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .filter(l -> this.canShowDialog())
        .subscribe(l -> showDialog(), throwable -> {});
    }

    public void dismiss() {
        disposeTimer();

        // Only an onboarding whose dialog is on screen is marked completed; otherwise only the
        // pending timer is cancelled.
        if (isDialogShowing()) {
            updateState(OnboardingState.COMPLETED);
            clearDeviceListener();
        }
    }

    public static void applyState(OnboardingController controller, OnboardingState state) {
        controller.updateState(state);
    }

    public final void disposeTimer() {
        DisposableUtils.dispose(disposable);
    }

    public final void updateState(OnboardingState state) {
        this.state = state;
        this.publishState();

        // With a dialog but no device, the dialog is restarted instead of being given a device.
        if (dialog != null) {
            if (deviceItem != null) {
                dialog.showDevice(this.state, deviceItem);
            } else {
                dialog.start();
            }
        }
    }

    public void onDevicesChanged(ArrayList<AbstractRecyclerItem> items) {
        int totalDevices = 0;

        // The last HomeDeviceItem in the list wins: with items [header, deviceA, deviceB],
        // deviceItem ends as deviceB and totalDevices is 2.
        for (AbstractRecyclerItem item : items) {
            if (item instanceof HomeDeviceItem) {
                deviceItem = (HomeDeviceItem) item;
                totalDevices++;
            }
        }

        // Clears the listener on the item just chosen; only the single-device case attaches it
        // again.
        clearDeviceListener();

        if (totalDevices == 0) {
            deviceItem = null;
        } else if (totalDevices == 1) {
            this.deviceItem.setOnTileInteractionListener(deviceListener);
        } else {
            // With several devices the onboarding ends as completed
            dismiss();

            if (!isDialogShowing()) {
                // If no dialog was showing, dismiss left the phase unchanged, so reset forces
                // COMPLETED here.
                reset();
            }
        }
    }

    public final boolean canShowDialog() {
        if (deviceItem == null) {
            return false;
        }

        boolean isDialogNotShowing = dialog == null || !dialog.isShowing();
        boolean isDeviceSupported = DeviceUtils.isBulb(deviceItem.getDevice()) ||
                DeviceUtils.isSwitch(deviceItem.getDevice()) ||
                DeviceUtils.isCamera(deviceItem.getDevice()) ||
                DeviceUtils.hasSyladexFavourites(deviceItem.getDevice());
        boolean isDeviceUnlocked = !deviceItem.getDevice().isLocked();

        // Needs a phase other than COMPLETED, no visible dialog, an unlocked bulb, switch, camera
        // or device passing hasSyladexFavourites, and tab one active.
        return !OnboardingState.COMPLETED.equals(state) && isDialogNotShowing && isDeviceSupported && isDeviceUnlocked &&
                NavigationManager.isTabOneActive();
    }

    public enum OnboardingState {
        COMPLETED,
        FIRST,
        SECOND
    }
}
