/*
 * Home tile wrapping one Device at a fixed one-column span, with an optional interaction listener,
 * an analytics string and a flag read through isForceViewholderRemoveLoadingResolver; the listener
 * and the flag are set only after construction.
 */
package com.dorvovex.internetbox.model.home.items;

import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.home.device.callbacks.DeviceClickListener;

public class HomeDeviceItem extends AbstractHomeItem {

    /**
     * Overrides the base span of two or three columns, and subclasses inherit this one-column
     * width.
     */
    public static final int COLUMNS_SIZE = 1;
    public Device device;
    public DeviceClickListener onTileInteractionListener;
    public boolean forceViewholderRemoveLoadingResolver;
    public String analyticsInfo;

    public HomeDeviceItem(Device device) {
        // Delegates with a null analytics string, so getAnalyticsInfo returns null for items built
        // this way.
        this(device, null);
    }

    public HomeDeviceItem(Device device, String analyticsInfo) {
        super(HomeViewType.Device);
        this.device = device;
        this.analyticsInfo = analyticsInfo;
    }

    public Device getDevice() {
        return device;
    }

    public DeviceClickListener getOnTileInteractionListener() {
        return onTileInteractionListener;
    }

    public void setOnTileInteractionListener(DeviceClickListener onTileInteractionListener) {
        this.onTileInteractionListener = onTileInteractionListener;
    }

    public boolean isForceViewholderRemoveLoadingResolver() {
        return forceViewholderRemoveLoadingResolver;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }

    public void setForceViewholderRemoveLoadingResolver(boolean forceViewholderRemoveLoadingResolver) {
        this.forceViewholderRemoveLoadingResolver = forceViewholderRemoveLoadingResolver;
    }

    public String getAnalyticsInfo() {
        return analyticsInfo;
    }
}
