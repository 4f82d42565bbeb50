/*
 * Device list grouping modes; parseOrDefault returns GroupByConnectionType for a null or unknown
 * name instead of throwing.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

public enum FullDeviceListGrouping {
    GroupByConnectionType, GroupByNetworkType;

    public static FullDeviceListGrouping parseOrDefault(String stringValue) {
        try {
            return valueOf(stringValue);
        } catch (Exception e) {
            return GroupByConnectionType;
        }
    }
}
