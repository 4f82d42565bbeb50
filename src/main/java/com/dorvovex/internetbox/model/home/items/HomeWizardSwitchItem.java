/*
 * Wizard row with a title, an on/off state and a checked-change listener; it is built like
 * HomeSwitchItem but uses the wizard Switch view type and has no analytics field.
 */
package com.dorvovex.internetbox.model.home.items;

import android.widget.CompoundButton;

public class HomeWizardSwitchItem extends AbstractHomeWizardItem {

    public static final int COLUMNS_SIZE = 2;

    public String title;
    public boolean isOn;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public HomeWizardSwitchItem(String title, boolean isOn, CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        super(HomeWizardViewType.Switch);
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

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    /**
     * Fixed at two columns, because AbstractHomeWizardItem supplies no span of its own.
     */
    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }
}
