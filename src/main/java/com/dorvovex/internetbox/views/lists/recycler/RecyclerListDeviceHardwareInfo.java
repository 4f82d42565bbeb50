/*
 * Shows read-only hardware details of one device chosen by the hosting activity: manufacturer,
 * model, MAC address and firmware version. initView reads the device ID from the current
 * activity's intent extras and looks the device up through the HA engine controller; if no device
 * is found, it finishes the activity. Otherwise it resets the adapter, sets the title and writes
 * each value into its row's description through setItemText. updateView is empty, so the values
 * are written only when initView runs.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.os.Bundle;
import android.text.TextUtils;

import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeaderEmpty;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

public class RecyclerListDeviceHardwareInfo extends BaseDynamicRecyclerListView {

    /**
     * Taken from IBAppHolder when the view is constructed and used only for the device lookup in
     * initView.
     */
    private HAEngineController haEngineController = IBAppHolder.getHAEngineController();

    public RecyclerListDeviceHardwareInfo() {
        sections = new RVBaseListSection[]{
                new RVListSectionHeaderEmpty(new ListItemID[]{
                        ListItemID.HARDWARE_INFO_MANUFACTURER,
                        ListItemID.HARDWARE_INFO_DEVICE_TYPE,
                        ListItemID.HARDWARE_INFO_MAC,
                        ListItemID.HARDWARE_INFO_VERSION
                })
        };
    }

    @Override
    protected void initView() {
        super.initView();
        String deviceId = null;
        Device device;
        String manufacturerText;
        String deviceTypeText;
        String macText;

        Bundle bundle = IBAppHolder.getCurrentActivity().getIntent().getExtras();

        // Without extras deviceId stays null and is still passed to findAnyDeviceById; a null
        // result then ends the activity below.
        if (bundle != null) {
            deviceId = bundle.getString("DEVICE_INFO");
        }
        device = haEngineController.findAnyDeviceById(deviceId);

        if (device == null) {

            getActivity().finish();
            return;
        }


        manufacturerText = device.getVendor();
        deviceTypeText = device.getModel();
        // A null or empty firmware version falls back to a fixed string resource, so the version
        // row is not left blank.
        String versionText = TextUtils.isEmpty(device.getFirmwareVersion()) ? AppHolder.getString(2131887818) : device.getFirmwareVersion();

        listAdapter.reset(getListItemContent());

        getActivity().setTitle(2131886422);

        notifyListChanged();
        setItemText(ListItemID.HARDWARE_INFO_MANUFACTURER, manufacturerText);
        setItemText(ListItemID.HARDWARE_INFO_DEVICE_TYPE, deviceTypeText);

        macText = device.getMACAddress();
        // A device without a MAC address has its MAC row hidden rather than shown with an empty
        // description.
        if (!TextUtils.isEmpty(macText)) {
            setItemText(ListItemID.HARDWARE_INFO_MAC, macText);
        } else {
            findItem(ListItemID.HARDWARE_INFO_MAC).setVisibleAndUpdateItem(false);
        }


        setItemText(ListItemID.HARDWARE_INFO_VERSION, versionText);
    }

    @Override
    protected void updateView(String id) {

    }

    /**
     * Casts the row to RVListItemNavigation and sets its description; an ID with no matching row
     * is skipped without error.
     */
    public void setItemText(ListItemID listItemId, String text) {
        RVListItemNavigation listItem = (RVListItemNavigation) findItem(listItemId);
        if (listItem != null) {
            listItem.getContent().setDescription(text);
        }
    }
}
