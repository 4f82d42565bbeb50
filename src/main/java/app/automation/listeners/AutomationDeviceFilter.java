/*
 * Filters the devices offered in the automation add/remove grid, accepting a device only when its
 * type is not already in the activity's list of device types.
 */
package app.automation.listeners;

import com.dorvovex.internetbox.activities.wizards.rules.AutomationAddRemoveDevicesActivity;
import com.dorvovex.internetbox.views.grids.AddRemoveDevicesGridView;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

public class AutomationDeviceFilter implements AddRemoveDevicesGridView.DeviceFilter
{
    public final AutomationAddRemoveDevicesActivity activity;

    public AutomationDeviceFilter(AutomationAddRemoveDevicesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean accept(Device device)
    {
        // The type list is fetched from the activity on every call rather than kept at
        // construction, so each result follows whatever list the activity returns at that moment.
        return !AutomationAddRemoveDevicesActivity.getDeviceTypes(activity).contains(device.getDeviceType());
    }
}
