package com.dorvovex.internetbox.model.actions;

import com.dorvovex.internetbox.model.home.items.HomeDeviceItem;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import java.util.List;

/**
 * Device tile of a scene or rule editor: the commands defined for the device (null or empty when
 * none are), whether the rule is in holiday mode, and whether the tile opens the device's actions.
 */
public class RVDeviceAction extends HomeDeviceItem {

    public List<ICommand> commands;
    public boolean hollidayMode;
    public boolean itemNonClickable;

    public RVDeviceAction(Device device, String analyticsInfo) {
        super(device, analyticsInfo);
    }

    public List<ICommand> getCommands() {
        return commands;
    }

    /**
     * Keeps the given list itself, so later changes to it show on the tile.
     */
    @SuppressWarnings("unchecked")
    public void setCommands(List<? extends ICommand> commands) {
        this.commands = (List<ICommand>) commands;
    }

    public boolean isHollidayMode() {
        return hollidayMode;
    }

    public void setHollidayMode(boolean hollidayMode) {
        this.hollidayMode = hollidayMode;
    }

    public boolean isItemNonClickable() {
        return itemNonClickable;
    }

    public void setItemNonClickable(boolean itemNonClickable) {
        this.itemNonClickable = itemNonClickable;
    }
}
