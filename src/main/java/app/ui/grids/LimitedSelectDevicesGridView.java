/*
 * Device picker that limits how many devices can be checked. It offers available action devices,
 * owned ones included and Gigaset excluded. When the selection reaches maxSelectable, every
 * unchecked tile is disabled. Dropping a device from a full selection enables them again. Checked
 * tiles are never disabled, so the user can always uncheck one.
 */
package app.ui.grids;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVHomeDeviceCheckable;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.grids.AddRemoveDevicesGridView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.devices.ActionDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import com.weldenor.redisconnectionlibrary.utils.BaseDeviceUtils;
import app.device.util.DeviceUtils;

import java.util.List;

public class LimitedSelectDevicesGridView extends AddRemoveDevicesGridView {

    /**
     * With a value of zero, every unchecked item starts disabled and clicks never add a device.
     */
    public final int maxSelectable;

    public LimitedSelectDevicesGridView(int maxSelectableParam) {
        super();
        maxSelectable = maxSelectableParam;
    }

    public static BaseRequiredView create(int maxSelectableParam) {
        return new BaseRequiredView(new LimitedSelectDevicesGridView(maxSelectableParam));
    }

    @Override
    public RVHomeDeviceCheckable createItem(Device device, List<String> selectedDevices) {
        RVHomeDeviceCheckable item = super.createItem(device, selectedDevices);
        // Example with maxSelectable 3: with 3 already selected, an unchecked item is disabled;
        // with 2, it stays enabled.
        item.setEnabled(item.isChecked() || selectedDevices.size() < maxSelectable);
        return item;
    }

    @Override
    public boolean includesOwnedDevices() {
        return true;
    }

    @Override
    public boolean isAddable(Device device) {
        return DeviceUtils.isAvailable(device, includesOwnedDevices()) && device instanceof ActionDevice && !BaseDeviceUtils.isGigaset(device);
    }

    /**
     * Disables the unchecked items when the selection limit is reached, enables them again otherwise.
     */
    public final void updateSelectionState(boolean maxSelectableGotEnabled) {
        // Only unchecked checkable items change; checked items keep their state, and other item
        // types are skipped.
        for (AbstractRecyclerItem item : items) {
            if (item instanceof RVHomeDeviceCheckable) {
                RVHomeDeviceCheckable checkableItem = (RVHomeDeviceCheckable) item;
                if (!checkableItem.isChecked()) {
                    checkableItem.setEnabled(!maxSelectableGotEnabled);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeviceClicked(Device device) {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));
        // The size is taken before the change, so the code can detect crossing the limit in either
        // direction.
        int oldSize = getSelectedDevices().size();

        String id = device.getId();
        if (getSelectedDevices().contains(id)) {
            // id is a String, so this calls List.remove(Object) and removes by value, not by
            // index.
            getSelectedDevices().remove(id);
            //check if the limit was reached before removing
            if (oldSize == maxSelectable) {
                updateSelectionState(false);
            }
        } else if (oldSize < maxSelectable) {
            getSelectedDevices().add(id);
            //check if this was last device to select
            if (oldSize == maxSelectable - 1) {
                updateSelectionState(true);
            }
        }
        // The activity is notified after every click, including the ignored ones.
        getActivity().onSelectionChanged();
    }
}
