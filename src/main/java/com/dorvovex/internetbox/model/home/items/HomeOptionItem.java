/*
 * Home-list option row combining a title, a DeviceIconType icon, a click listener, analytics and
 * device-type strings, and a left margin for its separator. The found-devices count starts at zero
 * and is set only through setFoundDevicesCount after construction.
 */
package com.dorvovex.internetbox.model.home.items;

import android.view.View;

import app.ui.palette.DeviceIconType;

public class HomeOptionItem extends AbstractHomeItem {

    public int foundDevicesCount;
    public String title;
    public DeviceIconType icon;
    public View.OnClickListener onClickListener;
    public String analytics;
    public String deviceType;
    /**
     * Stored exactly as given, with no dimension conversion, unlike the custom size in
     * HomeEmptySpaceItem.
     */
    public int separatorMarginLeft;

    public HomeOptionItem(String title,
                          DeviceIconType icon,
                          View.OnClickListener onClickListener,
                          String analytics, String deviceType,
                          int separatorMarginLeft
                          ) {
        // getSizeInColumns is not overridden, so the row spans two or three columns according to
        // the small-tiles setting.
        super(HomeViewType.Option);
        this.title = title;
        this.analytics = analytics;
        this.icon = icon;
        this.onClickListener = onClickListener;
        this.deviceType = deviceType;
        this.separatorMarginLeft = separatorMarginLeft;
    }

    public int getFoundDevicesCount() {
        return foundDevicesCount;
    }

    public void setFoundDevicesCount(int foundDevicesCount) {
        this.foundDevicesCount = foundDevicesCount;
    }

    public String getTitle() {
        return title;
    }

    public DeviceIconType getIcon() {
        return icon;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public String getAnalytics() {
        return analytics;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getSeparatorMarginLeft() {
        return separatorMarginLeft;
    }
}
