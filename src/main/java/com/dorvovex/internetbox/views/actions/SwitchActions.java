/*
 * Builds the action list for a switch device: after the base actions it appends three relay items,
 * on, off and toggle, each tagged with its own analytics string, and createView wraps a new
 * instance in a BaseRequiredView.
 */
package com.dorvovex.internetbox.views.actions;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.AbstractActionItem;
import com.dorvovex.internetbox.model.actions.CommandAction;
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSwitch;

public class SwitchActions extends BaseDeviceActions<DeviceSwitch> {

    public static BaseRequiredView createView() {
        return new BaseRequiredView(new SwitchActions());
    }

    @Override
    protected void setEditing(boolean editing) {

    }

    @Override
    protected void buildActions() {
        // The base actions come first, so the relay items are appended after them.
        super.buildActions();

        RVActionSimpleItem onItem = new RVActionSimpleItem(
              AppHolder.getString(R.string.noun_on_all_caps),
              CommandAction.getActionRelayOn(),
              false);
        onItem.setAnalyticsInfo(AppHolder.getString(R.string.tracking_action_device_switch_on));

        RVActionSimpleItem offItem = new RVActionSimpleItem(
              AppHolder.getString(R.string.noun_off_all_caps),
              CommandAction.getActionRelayOff(),
              false);
        offItem.setAnalyticsInfo(AppHolder.getString(R.string.tracking_action_device_switch_off));

        // Only the toggle item, added last, gets the full separator type; on and off use the
        // three-argument constructor without one.
        RVActionSimpleItem toggleItem = new RVActionSimpleItem(
              AppHolder.getString(R.string.bulb_action_toggle),
              CommandAction.getActionRelayToggle(),
              false,
              AbstractActionItem.SeparatorType.Full);
        toggleItem.setAnalyticsInfo(AppHolder.getString(R.string.tracking_action_device_switch_toggle));

        // Items appear in the order they are added: on, off, toggle.
        addItem(onItem);
        addItem(offItem);
        addItem(toggleItem);
    }
}
