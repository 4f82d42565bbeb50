package dialog.progress;

import app.devicelist2.DeviceListGroupBy;

public class GroupingTypeSwitchMap {

    // Maps each grouping type to its case index in switch statements.
    public static final int[] $SwitchMap$grouping$GroupingType = new int[DeviceListGroupBy.values().length];

    static {
        // Each slot is filled inside its own try, so a constant missing at run time leaves that
        // slot 0 instead of failing class loading.
        try {
            $SwitchMap$grouping$GroupingType[DeviceListGroupBy.GroupByConnectionType.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$grouping$GroupingType[DeviceListGroupBy.GroupByNetworkType.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
