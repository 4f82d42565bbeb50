/*
 * Narrows the add/remove device grid to choosing at most one device for a given entity id.
 * Candidates come from RoomUtils.getDevicesSupportingAction for that id, and every candidate is
 * addable. A click unchecks all other tiles. setStateOrEventName must run first, because
 * reloadItems does nothing while the id is null.
 */
package com.dorvovex.internetbox.views.grids;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.AddRemoveDevicesActivity;
import com.dorvovex.internetbox.model.home.items.RVHomeDeviceCheckable;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.home.icons.RoomUtils;
import app.ui.NavigationUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SingleSelectDeviceGridView extends AddRemoveDevicesGridView {

    public String entityId;

    public static BaseRequiredView create() {
        return new BaseRequiredView(new SingleSelectDeviceGridView());
    }

    @Override
    public void reloadItems() {
        // Loading waits for an id, since the candidate list depends on it.
        if (entityId != null) {
            super.reloadItems();
        }
    }

    @Override
    public RVHomeDeviceCheckable createItem(Device camera, List<String> roomList) {
        return super.createItem(camera, roomList);
    }

    @Override
    public boolean isAddable(Device device) {
        return true;
    }

    @Override
    public Map<String, List<Device>> getListOfDevicesToConsiderAdding() {
        return RoomUtils.getDevicesSupportingAction(entityId);
    }

    @Override
    public void onDeviceClicked(Device device) {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));
        final String selectedDeviceId = device.getId();
        final Iterator<AbstractRecyclerItem> iterator = getItems().iterator();
        // Rebuilds the selection from scratch. Every other checkable tile is unchecked, and the
        // clicked tile keeps its current checked state. Its id is recorded only when that state is
        // checked, so the selection holds zero or one id.
        getSelectedDevices().clear();
        while (iterator.hasNext()) {
            final AbstractRecyclerItem item = iterator.next();
            if (item instanceof RVHomeDeviceCheckable) {
                final RVHomeDeviceCheckable checkableItem = (RVHomeDeviceCheckable) item;
                if (!checkableItem.getDevice().getId().equals(selectedDeviceId)) {
                    checkableItem.setChecked(false);
                } else {
                    final boolean checked = checkableItem.isChecked();
                    checkableItem.setChecked(checked);
                    if (checked) {
                        getSelectedDevices().add(selectedDeviceId);
                    }
                }
            }
        }
        final AddRemoveDevicesActivity activity = getActivity();
        // The activity is notified only when present; the adapter and options refresh either way.
        if (activity != null) {
            activity.onSelectionChanged();
        }
        notifyAdapter();
        refreshOptions();
    }

    @Override
    public void onEmptyViewButtonClicked() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SensorRule_SupportedDevices));
        // Opens the supported-devices link held in string resources.
        NavigationUtils.openUrl(AppHolder.getString(R.string.SupportedDevicesLink));
    }

    public void setStateOrEventName(final String id) {
        entityId = id;
    }

}
