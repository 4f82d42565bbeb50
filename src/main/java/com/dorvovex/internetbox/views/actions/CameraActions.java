/*
 * Offers motion detection on, off and toggle rows for a camera in an automation rule. No other
 * rows depend on the choice, so selection changes need no handling.
 */
package com.dorvovex.internetbox.views.actions;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.AbstractActionItem;
import com.dorvovex.internetbox.model.actions.CommandAction;
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;

public class CameraActions extends BaseDeviceActions<DeviceCamera> {

    public CameraActions() {
    }

    public static BaseRequiredView createView() {
        return new BaseRequiredView(new CameraActions());
    }

    @Override
    protected void addItems() {
        super.addItems();

        // Button labels are looked up by raw numeric resource ids, while the analytics labels use
        // named R.string entries.
        RVActionSimpleItem motionOn = new RVActionSimpleItem(AppHolder.getString(2131886103), CommandAction.getActionMotionOn(), false);
        motionOn.setAnalyticsInfo(AppHolder.getString(R.string.analytics_action_camera_on));
        RVActionSimpleItem motionOff = new RVActionSimpleItem(AppHolder.getString(2131886102), CommandAction.getActionMotionOff(), false);
        motionOff.setAnalyticsInfo(AppHolder.getString(R.string.analytics_action_camera_off));
        // Toggle closes the group with a full-width separator.
        RVActionSimpleItem motionToggle = new RVActionSimpleItem(AppHolder.getString(2131886104), CommandAction.getActionMotionToggle(), false, AbstractActionItem.SeparatorType.Full);
        motionToggle.setAnalyticsInfo(AppHolder.getString(R.string.analytics_action_camera_toggle));

        addItem(motionOn);
        addItem(motionOff);
        addItem(motionToggle);
    }

    @Override
    protected void updateSelection(boolean singleSelection) {

    }
}
