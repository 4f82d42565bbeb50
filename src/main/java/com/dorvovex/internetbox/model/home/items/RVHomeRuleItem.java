/*
 * Holds one rule entry for a home grid, two columns wide, carrying an AutomationInterface and a
 * click listener. The two constructors fill different fields: one sets position and the holiday
 * flag, the other sets a device id. The fields each form skips keep their defaults, and the nested
 * listener has one default callback per form.
 */
package com.dorvovex.internetbox.model.home.items;

import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;

public class RVHomeRuleItem extends AbstractHomeItem {

    public static final int COLUMNS_SIZE = 2;

    public AutomationInterface automationInterface;
    public String deviceId;
    public OnRuleItemClickListener onRuleItemClickListener;
    public boolean isHolidayMode;
    public int position;

    /**
     * Position form: deviceId is never assigned here, so getDeviceId returns null for items built
     * this way.
     */
    public RVHomeRuleItem(AutomationInterface automationInterface,
                          boolean isHolidayMode,
                          int position,
                          OnRuleItemClickListener onRuleItemClickListener) {
        super(HomeViewType.Rule);
        this.automationInterface = automationInterface;
        this.isHolidayMode = isHolidayMode;
        this.position = position;
        this.onRuleItemClickListener = onRuleItemClickListener;
    }

    /**
     * Device form: position keeps its default 0, and isHolidayMode is set to false explicitly.
     */
    public RVHomeRuleItem(AutomationInterface automationInterface,
                          String deviceId,
                          OnRuleItemClickListener onRuleItemClickListener) {
        super(HomeViewType.Rule);
        this.automationInterface = automationInterface;
        this.isHolidayMode = false;
        this.deviceId = deviceId;
        this.onRuleItemClickListener = onRuleItemClickListener;
    }

    /**
     * Returns 2, so a rule entry spans two grid columns.
     */
    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }

    public AutomationInterface getAutomationInterface() {
        return automationInterface;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public OnRuleItemClickListener getOnRuleItemClickListener() {
        return onRuleItemClickListener;
    }

    public boolean isHolidayMode() {
        return isHolidayMode;
    }

    public int getPosition() {
        return position;
    }

    /**
     * One callback per constructor form. An item calls only the form of its constructor, so a
     * listener answers the form of the items it is given to; the other form does nothing.
     */
    public interface OnRuleItemClickListener {
        public default void onRuleClick(AutomationInterface automationInterface, String deviceId) {
        }
        public default void onRuleClick(int position, boolean isHolidayRules) {
        }
    }
}
