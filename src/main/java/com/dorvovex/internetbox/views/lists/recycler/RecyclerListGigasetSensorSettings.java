/*
 * Builds an alarm settings list for the sensors attached to one hub device, for one intrusion
 * mode. initView reads the mode name and the device ID from the activity's extras and finishes the
 * activity when either cannot be resolved; otherwise refreshSensorItems builds the rows. Rows are
 * grouped into door, window and motion sections, each with its own header and one row per sensor
 * event. Tapping a row opens GigasetSensorAlarmSettingsActivity with the mode, the event and the
 * sensor ID. updateView reruns the same rebuild, so the rows follow the controller's current child
 * devices.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.os.Bundle;

import com.dorvovex.internetbox.activities.GigasetSensorAlarmSettingsActivity;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.RVModelAndContent;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor;

import java.util.ArrayList;
import java.util.List;

public class RecyclerListGigasetSensorSettings extends BaseDynamicRecyclerListView {

    private DeviceGigaset gigaset;
    private HAEngineController haEngineController;
    /**
     * Set once in initView; both the row descriptions and the extras passed on a tap depend on it.
     */
    private DeviceGigaset.IntrusionMode intrusionMode;

    public RecyclerListGigasetSensorSettings() {
        this.haEngineController = IBAppHolder.getHAEngineController();

        // No fixed sections: every header and row is added at run time by refreshSensorItems.
        sections = new RVBaseListSection[]{
        };
    }


    @Override
    protected void initView() {
        super.initView();
        String deviceId;

        Bundle bundle = IBAppHolder.getCurrentActivity().getIntent().getExtras();

        String modeTypeName = bundle.getString("gigasetModeType");
        // A name that matches no IntrusionMode constant throws IllegalArgumentException, which is
        // logged and ends the activity before any rows are built.
        try {
            this.intrusionMode = DeviceGigaset.IntrusionMode.valueOf(modeTypeName);
        } catch (IllegalArgumentException e) {
            Log.e(this, "<ENCODED>H8/OyqYxJm9ef2I/JCSim1STy78HHVTb1iXFvIOWJDM=</ENCODED>", modeTypeName, "<ENCODED>vMtvxbdyU+e2prd8BUCoyNY/ZeN4P/ddYfypmQDieHdW0klii4AiBk3QY3HSeZdQ</ENCODED>");
            getActivity().finish();
            return;
        }

        deviceId = bundle.getString("DEVICE_ID");
        // The cast assumes the ID belongs to a DeviceGigaset; when no device is found the result
        // is null and the activity ends.
        gigaset = (DeviceGigaset) haEngineController.findAnyDeviceById(deviceId);

        if (gigaset == null) {
            Log.e(this, "<ENCODED>7Zl03VCyG3TobHsTGqFC4xR3jRqtW4ayrxn90a02GGZbwnAlS1GWxiuNonPG9CzomBIHdwi6pzS8xC2wM+IKeA==</ENCODED>");
            getActivity().finish();
            return;
        }

        getActivity().setTitle(2131886681);
        refreshSensorItems();
    }

    /**
     * An empty list adds nothing, not even its header. Each sensor's model is compared, ignoring
     * case, with the SensorType names. A door sensor adds FORCED_ENTRY and OPEN rows, a window
     * sensor adds FORCED_ENTRY, TILT and OPEN rows, and a motion sensor adds a MOVEMENT row. For
     * example two door sensors add a header plus four rows, and a model matching none of the three
     * adds no rows. Afterwards the last adapter item has its divider extra left margin set to 0;
     * that item is the group's final row, or its header if no sensor produced a row.
     */
    private void addSensorItems(List<Device> sensorList, int sectionHeaderText) {
        if (sensorList.size() > 0) {
            listAdapter.add(RVModelAndContent.createItemWithOptionalContent(
                    ListItemID.SEPARATOR_HEADER_FIRST,
                    sectionHeaderText,
                    this
            ));

            for (Device sensor : sensorList) {
                DeviceGigasetSensor gigasetSensor = (DeviceGigasetSensor) sensor;

                if (DeviceGigasetSensor.SensorType.DOOR_SENSOR.name().equalsIgnoreCase(gigasetSensor.getModel())) {
                    RVListItemNavigation onSettingItem = createSensorEventItem(gigasetSensor, DeviceGigasetSensor.SensorEvent.FORCED_ENTRY, getActivity().getString(2131886695));
                    listAdapter.add(onSettingItem);

                    RVListItemNavigation offSettingItem = createSensorEventItem(gigasetSensor, DeviceGigasetSensor.SensorEvent.OPEN, getActivity().getString(2131886697));
                    listAdapter.add(offSettingItem);

                }
                if (DeviceGigasetSensor.SensorType.WINDOW_SENSOR.name().equalsIgnoreCase(gigasetSensor.getModel())) {
                    RVListItemNavigation onSettingItem = createSensorEventItem(gigasetSensor, DeviceGigasetSensor.SensorEvent.FORCED_ENTRY, getActivity().getString(2131886695));
                    listAdapter.add(onSettingItem);

                    RVListItemNavigation tiltSettingsItem = createSensorEventItem(gigasetSensor, DeviceGigasetSensor.SensorEvent.TILT, getActivity().getString(2131886699));
                    listAdapter.add(tiltSettingsItem);

                    RVListItemNavigation offSettingItem = createSensorEventItem(gigasetSensor, DeviceGigasetSensor.SensorEvent.OPEN, getActivity().getString(2131886697));
                    listAdapter.add(offSettingItem);

                }
                if (DeviceGigasetSensor.SensorType.MOTION_SENSOR.name().equalsIgnoreCase(gigasetSensor.getModel())) {
                    RVListItemNavigation offSettingItem = createSensorEventItem(gigasetSensor, DeviceGigasetSensor.SensorEvent.MOVEMENT, getActivity().getString(2131886696));
                    listAdapter.add(offSettingItem);
                }
            }


            ((BaseRecyclerViewItem) listAdapter.getItems().get(listAdapter.getItems().size() - 1))
                    .getContent().setDividerExtraLeftMargin(0);
        }

    }


    /**
     * The description depends on the sensor's action for this event in the current mode: one
     * string for TRIGGER_INTRUSION, another for IGNORE, and null for any other action. The sensor
     * name is the label and the event text goes into labelOff.
     */
    private RVListItemNavigation createSensorEventItem(final DeviceGigasetSensor deviceSensor, final DeviceGigasetSensor.SensorEvent sensorEvent, final String label) {


        DeviceGigasetSensor.SensorEventAction sensorEventAction = deviceSensor.getActionForEvent(sensorEvent, intrusionMode);
        String description = null;
        if (DeviceGigasetSensor.SensorEventAction.TRIGGER_INTRUSION == sensorEventAction) {
            description = getActivity().getString(2131886654);
        } else if (DeviceGigasetSensor.SensorEventAction.IGNORE == sensorEventAction) {
            description = getActivity().getString(2131889138);
        }

        RVListItemNavigation listItem = (RVListItemNavigation) RVModelAndContent.createItem(ListItemID.GIGASET_SENSOR_ALARM_SETTING, this);
        listItem.getContent()
                .setLabel(deviceSensor.getName())
                .setLabelOff(label)
                .setDescription(description);

        // The lambda captures this sensor and this event, so each row opens the settings for its
        // own sensor and event.
        listItem.setNavigationClickListener(navigationItem -> onSensorEventClicked(deviceSensor, sensorEvent, navigationItem));
        return listItem;
    }

    private void onSensorEventClicked(DeviceGigasetSensor deviceSensor, DeviceGigasetSensor.SensorEvent sensorEvent, RVListItemNavigation navigationItem) {
        openSensorAlarmSettings(deviceSensor, sensorEvent);
    }


    /**
     * Sends a tracking action, then puts the mode and device ID under the same keys this view's
     * initView reads and adds the event under its own key before starting the activity.
     */
    private void openSensorAlarmSettings(Device device, DeviceGigasetSensor.SensorEvent sensorEvent) {
        TrackingHelper.trackAction(AppHolder.getString(2131888439));
        Bundle bundle = new Bundle();
        bundle.putString("gigasetModeType", intrusionMode.name());
        bundle.putString("gigasetSensorEvent", sensorEvent.name());
        bundle.putString("DEVICE_ID", device.getId());

        NavigationUtils.startActivityWithFlags(GigasetSensorAlarmSettingsActivity.class, bundle, 0);
    }

    /**
     * The id argument is ignored; any update rebuilds all rows.
     */
    @Override
    protected void updateView(String id) {
        refreshSensorItems();
    }

    private void refreshSensorItems() {
        // Resets the adapter to the section content before appending the door, window and motion
        // groups in that order, and notifies the list once after all rows are added.
        listAdapter.reset(getListItemContent());
        ArrayList<Device> doorSensorList = haEngineController.getChildDevicesOfType(gigaset.getAddress(), DeviceGigasetSensor.SensorType.DOOR_SENSOR);
        ArrayList<Device> windowSensorList = haEngineController.getChildDevicesOfType(gigaset.getAddress(), DeviceGigasetSensor.SensorType.WINDOW_SENSOR);
        ArrayList<Device> motionSensorList = haEngineController.getChildDevicesOfType(gigaset.getAddress(), DeviceGigasetSensor.SensorType.MOTION_SENSOR);

        addSensorItems(doorSensorList, 2131886693);
        addSensorItems(windowSensorList, 2131886705);
        addSensorItems(motionSensorList, 2131886700);

        notifyListChanged();
    }
}
