/*
 * Device picker for Syladex devices, owned ones included, with selection turned off. A Syladex
 * device appears only while it is online; other devices use the parent's visibility rule.
 * Selection analytics use a speaker-specific event name.
 */
package app.ui.grids;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVHomeDeviceCheckable;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.grids.AddRemoveDevicesGridView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;

import app.device.util.DeviceUtils;

import java.util.List;

public class SpeakerSelectGridView extends AddRemoveDevicesGridView {

    public static BaseRequiredView create() {
        return new BaseRequiredView(new SpeakerSelectGridView());
    }

    @Override
    public void trackSelectAction() {
        // This overrides the parent's select event so that this picker reports its own action
        // name.
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleSpeaker));
    }

    @Override
    public RVHomeDeviceCheckable createItem(Device device, List<String> selectedDevices) {
        // The parent's item is returned unchanged; this picker adds no check or enable rule of its
        // own.
        return super.createItem(device, selectedDevices);
    }

    @Override
    public boolean isVisible(Device device) {
        if (device instanceof DeviceSyladex) {
            // For Syladex devices, online status alone decides visibility, and the parent's rule
            // is not consulted.
            return device.isOnline();
        } else {
            return super.isVisible(device);
        }
    }

    @Override
    public boolean isAddable(Device device) {
        return DeviceUtils.isSyladexOrNull(device);
    }

    @Override
    public boolean includesOwnedDevices() {
        return true;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

}
