/*
 * Handles the pairing-timeout dialog. Negative closes the activity. Positive either restarts
 * adding the device with retries reset to zero, or hides the screen and reruns the timeout task
 * for its full timeout.
 */
package app.device.settings;

import com.dorvovex.internetbox.activities.BaseActivity;

import com.afollestad.materialdialogs.MaterialDialog;

public class SetupDialogCallback extends MaterialDialog.ButtonCallback {
    public final DeviceSettingsView.PairingTimeoutTask parent;
    public final BaseActivity activity;

    public SetupDialogCallback(DeviceSettingsView.PairingTimeoutTask parent, BaseActivity activity) {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void onNegative(MaterialDialog d) {
        activity.finish();
    }

    @Override
    public void onPositive(MaterialDialog d) {
        // The restart happens only while still waiting to add and when adoptExistingDevice returns
        // false. A true result falls through to rerunning the timeout.
        if (parent.waitingForAdding && !DeviceSettingsView.adoptExistingDevice(parent.settingsView)) {
            DeviceSettingsView.setPairingRetries(parent.settingsView, 0);
            DeviceSettingsView.startAddingDevice(parent.settingsView);
        } else {
            activity.hideScreen();
            parent.resetAndRun(parent.timeoutMs);
        }
    }
}
