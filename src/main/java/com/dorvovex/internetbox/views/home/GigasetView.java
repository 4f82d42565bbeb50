/*
 * Shows the control screen for a Gigaset hub: a list of four intrusion modes and a list of its
 * child sensor devices. initView builds the mode items with the current mode selected, fetches the
 * sensors by the hub's address, sorts them by name and registers this view as an observer of each
 * one. Picking a mode sends it to the device and reselects the items, while updateView reselects
 * from the device without sending anything. Observers added in initView are removed in
 * onDetachedFromWindow, and any change in a sensor refreshes the sensor list.
 */
package com.dorvovex.internetbox.views.home;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.AbstractActionItem;
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor;

import app.home.recycler.adapters.ActionsAdapter;
import app.home.recycler.adapters.DeviceListAdapter;
import app.callbacks.WakeableCallback;
import ui.decoration.DividerItemDecoration;
import app.ui.AppAccessor;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Observable;
import java.util.Observer;

@SuppressLint("ViewConstructor")
public class GigasetView extends BaseControlDeviceView<DeviceGigaset> implements Observer {

    public RecyclerView modesItemsList;

    public RecyclerView sensorDevicesItemsList;

    /**
     * setIntrusionMode sets every item's selection from a single mode, so at most one item is
     * selected at a time.
     */
    public RVActionSimpleItem homeModeItem;
    public RVActionSimpleItem awayModeItem;
    public RVActionSimpleItem nightModeItem;
    public RVActionSimpleItem customModeItem;

    public ActionsAdapter modesAdapter;
    public DeviceListAdapter sensorAdapter = new DeviceListAdapter();

    public ArrayList<Device> sensorDevices;

    public GigasetView(String deviceID, WakeableCallback callback) {
        super(deviceID, callback);
    }

    public static BaseRequiredView create(String deviceID, WakeableCallback callback) {
        return new BaseRequiredView(new GigasetView(deviceID, callback));
    }

    @Override
    public void initView() {
        super.initView();

        ArrayList<AbstractRecyclerItem> modeModels = new ArrayList<>();

        DeviceGigaset.IntrusionMode intrusionMode = device.getIntrusionMode();

        // Each item starts selected only if it matches the mode read from the device here; with
        // AWAY, only awayModeItem starts selected.
        homeModeItem = new RVActionSimpleItem(getResources().getString(R.string.GigasetHomeMode), null,
                intrusionMode == DeviceGigaset.IntrusionMode.HOME);
        homeModeItem.setIconLeft(R.drawable.icon_home_home_mode);
        homeModeItem.setAnalyticsInfo(AppHolder.getString(R.string.analytics_GigasetChangeIntrusionMode_HomeMode));

        awayModeItem = new RVActionSimpleItem(getResources().getString(R.string.GigasetAwayMode), null,
                intrusionMode == DeviceGigaset.IntrusionMode.AWAY);
        awayModeItem.setIconLeft(R.drawable.icon_home_away_mode);
        awayModeItem.setAnalyticsInfo(AppHolder.getString(R.string.analytics_GigasetChangeIntrusionMode_AwayMode));

        nightModeItem = new RVActionSimpleItem(getResources().getString(R.string.GigasetNightMode), null,
                intrusionMode == DeviceGigaset.IntrusionMode.NIGHT);
        nightModeItem.setIconLeft(R.drawable.icon_home_night_mode);
        nightModeItem.setAnalyticsInfo(AppHolder.getString(R.string.analytics_GigasetChangeIntrusionMode_NightMode));

        // Unlike the other three, this last item is built with SeparatorType.Non.
        customModeItem = new RVActionSimpleItem(getResources().getString(R.string.GigasetCustomMode), null,
                intrusionMode == DeviceGigaset.IntrusionMode.CUSTOM, AbstractActionItem.SeparatorType.Non);
        customModeItem.setIconLeft(R.drawable.icon_home_custom_mode);
        customModeItem.setAnalyticsInfo(AppHolder.getString(R.string.analytics_GigasetChangeIntrusionMode_CustomMode));

        // Selecting an item passes true, so the chosen mode is sent to the device before the items
        // are reselected.
        homeModeItem.setActionSelectListener(item -> setIntrusionMode(DeviceGigaset.IntrusionMode.HOME, true));
        awayModeItem.setActionSelectListener(item -> setIntrusionMode(DeviceGigaset.IntrusionMode.AWAY, true));
        nightModeItem.setActionSelectListener(item -> setIntrusionMode(DeviceGigaset.IntrusionMode.NIGHT, true));
        customModeItem.setActionSelectListener(item -> setIntrusionMode(DeviceGigaset.IntrusionMode.CUSTOM, true));

        modeModels.add(homeModeItem);
        modeModels.add(awayModeItem);
        modeModels.add(nightModeItem);
        modeModels.add(customModeItem);


        modesAdapter = new ActionsAdapter(modeModels);

        setupRecyclerView(modesItemsList, modesAdapter);
        setupRecyclerView(sensorDevicesItemsList, sensorAdapter);

        sensorDevicesItemsList.addItemDecoration(
                new DividerItemDecoration(getContext(), DividerItemDecoration.DividerStyle.LEFT_PADDED));

        // Sensors are found by the hub's address, not by its id.
        sensorDevices = AppAccessor.getNetworkService().getAllGigasetChildren(device.getAddress());

        Collator collator = Collator.getInstance();
        // Collator compares names by the rules of the current locale rather than by raw character
        // codes.
        Collections.sort(sensorDevices, (o1, o2) -> collator.compare(o1.getName(), o2.getName()));

        sensorAdapter.setDevices(sensorDevices);

        // The loop variable shadows the device field, so inside the loop device is each sensor.
        // Each registration here is matched by a deleteObserver in onDetachedFromWindow.
        for (Device device : sensorDevices) {
            device.addObserver(this);
        }
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_device_control_gigaset;
    }

    @Override
    public void onDetachedFromWindow() {

        // Observers are removed before the base detach runs, so the detached view stops receiving
        // sensor updates.
        for (Device sensorDevice : sensorDevices) {
            sensorDevice.deleteObserver(this);
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only sensor changes refresh the list, and they rebind the whole adapter rather than a
        // single row; updates from other observables are ignored.
        if (observable instanceof DeviceGigasetSensor) {
            sensorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateView(String deviceID) {
        super.updateView(deviceID);
        // Passing false shows the device's current mode without sending it back to the device.
        setIntrusionMode(device.getIntrusionMode(), false);
    }

    public final void setIntrusionMode(DeviceGigaset.IntrusionMode mode, boolean performAPICall) {

        if (performAPICall) {
            device.sendCurrentIntrusionMode(mode);
        }

        homeModeItem.setSelected(mode == DeviceGigaset.IntrusionMode.HOME);
        awayModeItem.setSelected(mode == DeviceGigaset.IntrusionMode.AWAY);
        nightModeItem.setSelected(mode == DeviceGigaset.IntrusionMode.NIGHT);
        customModeItem.setSelected(mode == DeviceGigaset.IntrusionMode.CUSTOM);

        // If the adapter has not been created yet, the notify is skipped.
        if (modesAdapter != null) {
            modesAdapter.notifyDataSetChanged();
        }
    }

    public final void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // Both the mode list and the sensor list get a vertical linear layout, with nested
        // scrolling off and a fixed size.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
    }
}
