/*
 * A picker for grouping bulbs around an initiator bulb: only bulbs matching the initiator's type,
 * vendor and capabilities that are ungrouped or in the initiator's group are listed. The
 * initiator's tile is put first, always checked and marked as initiator, and there is no
 * select-all.
 */
package com.dorvovex.internetbox.views.grids;

import com.dorvovex.internetbox.model.home.items.RVHomeDeviceCheckable;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;

import java.util.List;

public class BulbsGroupingGridView extends AddRemoveDevicesGridView {
    private DeviceBulb initiator;

    public void setInitiator(DeviceBulb initiator) {
        this.initiator = initiator;
    }

    public static BaseRequiredView createView(DeviceBulb initiator) {
        return new BaseRequiredView(new BulbsGroupingGridView(initiator));
    }

    public BulbsGroupingGridView(DeviceBulb initiator) {
        super();
        this.initiator = initiator;
    }

    @Override
    protected boolean isSelectable(Device device) {
        // Without an initiator nothing is selectable, which also keeps populateDevices from
        // dereferencing a null initiator.
        if (initiator == null) {
            return false;
        }

        if (device instanceof DeviceBulb) {
            DeviceBulb bulbDevice = (DeviceBulb) device;
            boolean isSameTypeOfBulb = initiator.getDeviceType().equals(bulbDevice.getDeviceType()) &&
                                       this.initiator.getVendor().equals(bulbDevice.getVendor()) &&
                                       this.initiator.getCapabilities().equals(bulbDevice.getCapabilities());

            boolean isSameGroup = this.initiator.getGroup() != null && bulbDevice.getGroup() != null &&
                                  this.initiator.getGroup().equals(bulbDevice.getGroup());

            //bulbs that belong to no group can be added
            boolean shouldSeeLonelyBulbs = this.initiator.getGroup() != null && bulbDevice.getGroup() == null;

            //when the initiator doesn't belong to a group
            boolean shouldSeeLonelyInitiator = this.initiator.getGroup() == null && bulbDevice.getGroup() == null;

            // The two lonely flags together reduce to the candidate having no group, whatever the
            // initiator's group; so a same-type bulb qualifies if it is ungrouped or in the
            // initiator's group, and the initiator itself always qualifies by id.
            return this.initiator.getId().equals(bulbDevice.getId()) || (isSameTypeOfBulb && (isSameGroup || shouldSeeLonelyBulbs || shouldSeeLonelyInitiator));
        }

        return false;
    }

    @Override
    protected void populateDevices() {
        for (Device device : IBAppHolder.getApp().getDeviceManager().getDevices().values()) {
            if (isSelectable(device)) {
                if (initiator.getId().equals(device.getId())) {
                    // Inserting at index 0 keeps the initiator at the top whatever the iteration
                    // order of the device map.
                    recyclerItems.add(0, createItem(device, getSelectedDevices()));
                } else {
                    recyclerItems.add(createItem(device, getSelectedDevices()));
                }
            }
        }
    }

    @Override
    protected RVHomeDeviceCheckable createItem(Device device, List<String> selectedDevices) {
        RVHomeDeviceCheckable item = super.createItem(device, selectedDevices);

        if (initiator.getId().equals(device.getId())) {
            // The initiator is forced checked whatever the selection list holds.
            item.setChecked(true);
            item.setInitiator(true);
        } else {
            item.setChecked(selectedDevices.contains(device.getId()));
        }

        return item;
    }

    @Override
    protected boolean showsSelectAll() {
        return false;
    }
}
