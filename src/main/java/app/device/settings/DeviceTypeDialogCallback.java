package app.device.settings;

import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;

import com.afollestad.materialdialogs.MaterialDialog;

public class DeviceTypeDialogCallback extends MaterialDialog.ButtonCallback {
    public final DeviceSettingsView presenter;

    public DeviceTypeDialogCallback(DeviceSettingsView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPositive(MaterialDialog d) {
        // On confirm, a Syladex device is taken out of its group, and any other device is removed at
        // once.
        if (DeviceSettingsView.getStoredDevice(presenter) instanceof DeviceSyladex) {
            DeviceSettingsView.unjoinSyladexGroup(presenter);
        } else {
            DeviceSettingsView.removeDeviceNow(presenter);
        }
    }
}
