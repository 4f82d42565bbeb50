/*
 * Keeps three list rows that summarize live devices: a loading row, a row for devices that are on,
 * and a row for offline devices. The constructor fills the rows and then observes the device
 * manager and each device it holds. update() reacts to availability, toggle-state and connection
 * changes by rebuilding the device lists and row contents, then calls refreshList(). clear()
 * detaches from the manager and from the devices the manager holds at that moment.
 */
package com.dorvovex.internetbox.model.listitems.group;

import android.text.TextUtils;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.common.utility.text.StringUtils;
import app.internetbox.core.logic.ObservableManager;
import app.internetbox.core.logic.devices.DeviceManager;
import app.internetbox.core.logic.navigation.Navigator;
import app.internetbox.core.logic.navigation.Screen;
import app.internetbox.core.services.ServiceLocator;
import app.internetbox.core.services.devices.DeviceFilter;
import app.internetbox.core.ui.listitems.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;
import java.util.ArrayList;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class LiveDevicesGroup extends BaseListItemsGroup implements Observer
{
    public static final ListItemID[] listItemIDs = new ListItemID[] {
            ListItemID.LIVE_DEVICES_LOADING,
            ListItemID.LIVE_DEVICES_TURNED_ON,
            ListItemID.LIVE_DEVICES_NOT_CONNECTED
    };

    /**
     * Both lists are rebuilt by updateDevices only while devices are loaded. A device that is on
     * but not online appears in both lists.
     */
    public ArrayList<Device> turnedOnDevices = new ArrayList<>();
    public ArrayList<Device> offlineOnDevices = new ArrayList<>();

    public LiveDevicesGroup(ListItemContent.NewDesignView newDesignView)
    {
        super(listItemIDs, newDesignView);

        // The rows are filled before any observer is registered, so they reflect the current state
        // without waiting for a notification.
        updateItems();
        registerObserverOnAddedDevices();
    }

    /**
     * Joins device names with ", " and strips the trailing separator. For example, Lamp and Plug
     * give "Lamp, Plug, " and then "Lamp, Plug". An empty list gives an empty string.
     */
    private String prepareDescription(ArrayList<Device> devices)
    {
        String result = "";
        for (Device device : devices)
        {
            result += device.getName() + ", ";
        }
        return removeSeparatorChars(result);
    }

    private void prepareDevicesInfo(ArrayList<Device> devices, ListItemID id, int templateStringId)
    {
        // A row shows only once devices are loaded and its list is non-empty; while hidden, its
        // title and description are left untouched.
        boolean show = ServiceLocator.getDeviceManager().areDevicesLoaded() && devices.size() > 0;
        ListItemContent li = getContentForItemID(id);
        li.setVisible(show);
        if (show)
        {
            // The template receives the list size, so three devices give the template formatted
            // with 3.
            String labelText = String.format(
                    AppHolder.getString(templateStringId),
                    devices.size());
            String descText = prepareDescription(devices);
            li.setTitle(labelText).setDescription(descText);
        }
    }

    private void registerObserverOnAddedDevices()
    {
        DeviceManager deviceManager = ServiceLocator.getDeviceManager();
        deviceManager.addObserver(this);
        Map<?, Device> devicesMap = deviceManager.getDevices();
        for (Device device : devicesMap.values())
        {
            device.addObserver(this);
        }
    }

    // Strips the trailing ", " separator
    private String removeSeparatorChars(String desc)
    {
        if (!TextUtils.isEmpty(desc))
        {
            desc = StringUtils.removeLastChar(desc, 2);
        }
        return desc;
    }

    @Override public void handleClick(String id, View view)
    {
        // Both summary rows lead to the devices screen, while the loading row and any other ID do
        // nothing.
        if (ListItemID.LIVE_DEVICES_TURNED_ON.name().equals(id) ||
                ListItemID.LIVE_DEVICES_NOT_CONNECTED.name().equals(id))
        {
            Navigator.navigateTo(Screen.HOME_DEVICES);
        }
    }

    private void toggleLoadingView()
    {
        DeviceManager deviceManager = ServiceLocator.getDeviceManager();
        // The loading row shows only while connected and not yet loaded, so when disconnected it
        // stays hidden even though nothing is loaded.
        boolean show = deviceManager.isConnected() && !deviceManager.areDevicesLoaded();
        getContentForItemID(ListItemID.LIVE_DEVICES_LOADING).setVisible(show);
    }

    @Override public void clear()
    {
        super.clear();
        // Observer removal runs after the base clear and covers only the devices the manager holds
        // now.
        unregisterObserverOnAddedDevices();
    }

    private void unregisterObserverOnAddedDevices()
    {
        DeviceManager deviceManager = ServiceLocator.getDeviceManager();
        deviceManager.deleteObserver(this);
        Map<?, Device> devicesMap = deviceManager.getDevices();
        for (Device device : devicesMap.values())
        {
            device.deleteObserver(this);
        }
    }

    @Override public void update(Observable o, Object arg)
    {
        // Manager notifications count only for availability or toggle-state changes, and device
        // notifications only when the argument marks a connection update. Any other change leaves
        // the rows as they are.
        boolean devicesUpdated = o instanceof DeviceManager &&
                (ObservableManager.Change.AVAILABLE_CHANGE.equals(arg) ||
                        DeviceManager.DeviceChange.DEVICE_TOGGLE_STATE_UPDATE.equals(arg));
        boolean deviceConnectionStateChanged =
                (o instanceof Device && Device.isDeviceConnectionUpdated(arg));
        if (devicesUpdated || deviceConnectionStateChanged)
        {
            // Items are recomputed before refreshList, so the refreshed list shows the new titles
            // and visibility.
            updateItems();
            refreshList();
        }
    }

    private void updateItems()
    {
        updateDevices();
        updateViews();
    }

    private void updateDevices()
    {
        DeviceManager deviceManager = ServiceLocator.getDeviceManager();
        if (deviceManager.areDevicesLoaded())
        {
            turnedOnDevices.clear();
            offlineOnDevices.clear();

            Map<?, Device> devicesMap = deviceManager.getDevices();
            for (Device device : devicesMap.values())
            {
                // Only devices that pass the filter with the true flag are counted, and isOn and
                // isOnline are checked independently.
                if (DeviceFilter.isSupported(device, true))
                {
                    if (device.isOn())
                    {
                        turnedOnDevices.add(device);
                    }
                    if (!device.isOnline())
                    {
                        offlineOnDevices.add(device);
                    }
                }
            }
        }
    }

    private void updateOfflineDevicesView()
    {
        prepareDevicesInfo(offlineOnDevices, ListItemID.LIVE_DEVICES_NOT_CONNECTED, R.string.devicesAreOffline);
    }

    private void updateTurnedOnDevicesView()
    {
        prepareDevicesInfo(turnedOnDevices, ListItemID.LIVE_DEVICES_TURNED_ON, R.string.devicesAreTurnedOn);
    }

    private void updateViews()
    {
        toggleLoadingView();
        updateTurnedOnDevicesView();
        updateOfflineDevicesView();
    }

}
