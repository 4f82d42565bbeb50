/*
 * A device picker that caps the selection at limit: toggleDevice adds or removes a device id,
 * refuses additions once the cap is reached, and switches unchecked tiles between enabled and
 * disabled when the selection reaches the cap or drops back below it. createItem applies the same
 * rule when tiles are built, and only visible, non-Gigaset action devices are offered.
 */
package com.dorvovex.internetbox.views.grids;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVHomeDeviceCheckable;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.devices.ActionDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.List;

public class AddRemoveDevicesWithLimitGridView extends AddRemoveDevicesGridView {

    protected final int limit;

    public static BaseRequiredView createView(int limit) {
        return new BaseRequiredView(new AddRemoveDevicesWithLimitGridView(limit));
    }

    public AddRemoveDevicesWithLimitGridView(int limit) {
        super();

        this.limit = limit;
    }

    @Override
    public void toggleDevice(Device device) {
        TrackingHelper.trackAction(AppHolder.getString(R.string.tracking_action_home_device_edit_group_editor_add_device));
        // selectedSize is taken before the change, so the checks below compare the old count: with
        // limit 3, removing when 3 were selected re-enables the unchecked tiles, and adding when 2
        // were selected disables them.
        int selectedSize = getSelectedDevices().size();
        String deviceId = device.getId();
        if (getSelectedDevices().contains(deviceId)) {
            getSelectedDevices().remove(deviceId);

            if (selectedSize == limit) {
                updateEnabledStates(false);
            }
        } else {
            // Adding the last allowed device disables the unchecked ones.
            if (selectedSize < limit) {
                getSelectedDevices().add(deviceId);

                if (selectedSize == limit - 1) {
                    updateEnabledStates(true);
                }
            }
        }

        // onSelectionChanged runs even when an addition was refused at the limit.
        onSelectionChanged();
    }

    @Override
    protected RVHomeDeviceCheckable createItem(Device device, List<String> selectedDevices) {
        RVHomeDeviceCheckable item = super.createItem(device, selectedDevices);
        // A tile stays usable if it is already checked or there is still room under the limit.
        item.setEnabled(item.isChecked() || selectedDevices.size() < limit);
        return item;
    }

    private void updateEnabledStates(boolean enabled) {
        for (AbstractRecyclerItem item : recyclerItems) {
            if (item instanceof RVHomeDeviceCheckable) {
                RVHomeDeviceCheckable checkableDevice = (RVHomeDeviceCheckable) item;
                if (!checkableDevice.isChecked()) {
                    // Checked tiles are left alone; unchecked ones get the inverse of enabled, so
                    // true disables them.
                    checkableDevice.setEnabled(!enabled);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isSelectable(Device device) {
        // Devices must pass DeviceUtils.isVisibleInHomeFiltered with multi-select on, be
        // ActionDevice instances and not be Gigaset devices.
        return DeviceUtils.isVisibleInHomeFiltered(device, allowsMultiSelect()) &&
              device instanceof ActionDevice &&
              !DeviceUtils.isGigaset(device);
    }

    @Override
    protected boolean allowsMultiSelect() {
        return true;
    }
}
