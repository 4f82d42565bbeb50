package app.device.settings;

import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;

import app.widget.dialog.DialogHandle;

public class DeviceTypeDialogCallback extends DialogHandle.ButtonCallback {
    public final DeviceSettingsView presenter;

    public DeviceTypeDialogCallback(DeviceSettingsView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPositive(DialogHandle d) {
        // On confirm, a Syladex device is taken out of its group, and any other device is removed at
        // once.
        if (DeviceSettingsView.getStoredDevice(presenter) instanceof DeviceSyladex) {
            DeviceSettingsView.unjoinSyladexGroup(presenter);
        } else {
            DeviceSettingsView.removeDeviceNow(presenter);
        }
    }
}
