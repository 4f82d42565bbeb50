/*
 * Home-list row with a title, an on/off state and a checked-change listener, fixed at two columns.
 * The state starts from the constructor and changes only through setOn, and the item never calls
 * the listener itself.
 */
package com.dorvovex.internetbox.model.home.items;

import android.widget.CompoundButton;

public class HomeSwitchItem extends AbstractHomeItem {

    public static final int COLUMNS_SIZE = 2;

    public String title;
    public boolean isOn;
    /**
     * Stays null unless setAnalyticsInfo is called, because the constructor does not set it.
     */
    public String analyticsInfo;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public HomeSwitchItem(String title, boolean isOn,
                          CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        super(HomeViewType.Switch);
        this.title = title;
        this.isOn = isOn;
        this.checkedChangeListener = checkedChangeListener;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setOn(boolean on) {
        isOn = on;
    }

    public String getAnalyticsInfo() {
        return analyticsInfo;
    }

    public void setAnalyticsInfo(String analyticsInfo) {
        this.analyticsInfo = analyticsInfo;
    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }
}
