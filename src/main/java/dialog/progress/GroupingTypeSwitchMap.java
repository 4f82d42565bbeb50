package dialog.progress;

import app.devicelist2.DeviceListGroupBy;

public class GroupingTypeSwitchMap {

    // Maps each grouping type to its case index in switch statements.
    public static final int[] GROUPING_TYPE = new int[DeviceListGroupBy.values().length];

    static {
        // Each slot is filled inside its own try, so a constant missing at run time leaves that
        // slot 0 instead of failing class loading.
        try {
            GROUPING_TYPE[DeviceListGroupBy.GroupByConnectionType.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GROUPING_TYPE[DeviceListGroupBy.GroupByNetworkType.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
