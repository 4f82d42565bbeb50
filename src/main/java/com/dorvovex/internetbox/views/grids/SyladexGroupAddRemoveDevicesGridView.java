/*
 * A multi-select picker for grouping Syladex devices: only devices DeviceUtils treats as Syladex
 * are listed, availability follows the online state, trackView records its own analytics action,
 * and there is no select-all control.
 */
package com.dorvovex.internetbox.views.grids;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVHomeDeviceCheckable;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;

import java.util.List;

/**
 * Picker listing only Syladex devices, with several allowed at once.
 */
public class SyladexGroupAddRemoveDevicesGridView extends AddRemoveDevicesGridView {

    public static BaseRequiredView createView() {
        return new BaseRequiredView(new SyladexGroupAddRemoveDevicesGridView());
    }

    public SyladexGroupAddRemoveDevicesGridView() {
        super();
    }

    @Override
    protected boolean isSelectable(Device device) {
        // DeviceUtils.isSyladex alone decides eligibility; no home-visibility filter is applied
        // here.
        return DeviceUtils.isSyladex(device);
    }

    @Override
    protected boolean isAvailable(Device device) {
        // A Syladex device counts as available only while online; other devices use the base rule.
        if (device instanceof DeviceSyladex) {
            return device.isOnline();
        } else {
            return super.isAvailable(device);
        }
    }

    @Override
    protected RVHomeDeviceCheckable createItem(Device device, List<String> selectedDevices) {
        RVHomeDeviceCheckable item = super.createItem(device, selectedDevices);
        return item;
    }

    @Override
    protected void trackView() {
        // Reports the Syladex add-devices analytics action.
        TrackingHelper.trackAction(AppHolder.getString(R.string.tracking_action_home_device_edit_syladex_add_devices));
    }

    /**
     * Several devices may be picked, but showsSelectAll turns off the select-all control.
     */
    @Override
    protected boolean allowsMultiSelect() {
        return true;
    }

    @Override
    protected boolean showsSelectAll() {
        return false;
    }
}
