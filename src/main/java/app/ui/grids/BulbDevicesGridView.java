/*
 * Lists the bulbs that can be grouped with an initiator bulb. That is the initiator itself, plus
 * bulbs with the same type, vendor and capabilities that either have no group or share the
 * initiator's group. The initiator is placed first in the list and is always shown checked and
 * marked as initiator. With a null initiator, isAddable rejects every device, so addDeviceItems
 * creates no items.
 */
package app.ui.grids;

import com.dorvovex.internetbox.model.home.items.RVHomeDeviceCheckable;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.grids.AddRemoveDevicesGridView;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;

import app.ui.AppAccessor;

import java.util.List;

public class BulbDevicesGridView extends AddRemoveDevicesGridView {

    /**
     * A change through setInitiator takes effect only when the items are built again; existing
     * items keep their old checked and initiator flags.
     */
    public DeviceBulb initiator;

    public BulbDevicesGridView(DeviceBulb initiatorDevice) {
        super();
        this.initiator = initiatorDevice;
    }

    public static BaseRequiredView create(DeviceBulb initiatorDevice) {
        return new BaseRequiredView(new BulbDevicesGridView(initiatorDevice));
    }

    @Override
    public void addDeviceItems() {
        // Apart from the initiator, items follow the iteration order of the device manager's map
        // values.
        for (Device device : AppAccessor.getApp().getDeviceManager().getDevices().values()) {
            if (isAddable(device)) {
                // Reached only after isAddable, which has already ruled out a null initiator.
                if (initiator.getId().equals(device.getId())) {
                    // Inserting at index 0 puts the initiator ahead of every item added before or
                    // after it.
                    items.add(0, createItem(device, getSelectedDevices()));
                } else {
                    items.add(createItem(device, getSelectedDevices()));
                }
            }
        }
    }

    @Override
    public boolean isAddable(Device device) {
        if (initiator == null) {
            return false;
        }
        if (device instanceof DeviceBulb) {
            DeviceBulb deviceBulb = (DeviceBulb) device;
            boolean sameModel = initiator.getDeviceType().equals(deviceBulb.getDeviceType())
                    && initiator.getVendor().equals(deviceBulb.getVendor())
                    && initiator.getCapabilities().equals(deviceBulb.getCapabilities());
            // Taken together, the three group flags say that the bulb's group is either null or
            // equal to the initiator's non-null group.
            boolean hasSameGroup = initiator.getGroup() != null
                    && deviceBulb.getGroup() != null
                    && initiator.getGroup().equals(deviceBulb.getGroup());
            boolean initiatorHasGroupAndCurrentDoesNot = initiator.getGroup() != null
                    && deviceBulb.getGroup() == null;
            boolean noSelectedHasGroup = initiator.getGroup() == null
                    && deviceBulb.getGroup() == null;
            boolean isOwnDevice = initiator.getId().equals(deviceBulb.getId());
            // Example: if the initiator's group is "A", a same-model bulb in "A" or in no group is
            // accepted, and one in "B" is rejected. If the initiator has no group, only ungrouped
            // bulbs are accepted. The initiator itself is always accepted, even against its own
            // model test.
            return isOwnDevice || (sameModel && (hasSameGroup || initiatorHasGroupAndCurrentDoesNot || noSelectedHasGroup));
        }
        return false;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    public void setInitiator(DeviceBulb initiator) {
        this.initiator = initiator;
    }

    @Override
    public RVHomeDeviceCheckable createItem(Device device, List<String> selectedDevices) {
        RVHomeDeviceCheckable item = super.createItem(device, selectedDevices);
        // The initiator is checked whether or not selectedDevices contains its id.
        if (initiator.getId().equals(device.getId())) {
            item.setChecked(true);
            item.setInitiator(true);
        } else {
            item.setChecked(selectedDevices.contains(device.getId()));
        }
        return item;
    }
}
