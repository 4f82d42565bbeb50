package dialog.progress;

import grouping.GroupingType;

public class GroupingTypeSwitchMap {

    // Maps each grouping type to its case index in switch statements.
    public static final int[] $SwitchMap$grouping$GroupingType = new int[GroupingType.values().length];

    static {
        // Each slot is filled inside its own try, so a constant missing at run time leaves that
        // slot 0 instead of failing class loading.
        try {
            $SwitchMap$grouping$GroupingType[GroupingType.GroupByConnectionType.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$grouping$GroupingType[GroupingType.GroupByNetworkType.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
