/*
 * Chooses how the device list is sectioned; fromString falls back to GroupByConnectionType for
 * null or unknown names.
 */
package nl.symevan.homengti.internal.fulldevicelist;

public enum FullDeviceListGrouping {
    GroupByConnectionType,
    GroupByNetworkType,
    ;

    public static FullDeviceListGrouping fromString(String value) {
        try {
            return FullDeviceListGrouping.valueOf(value);
        } catch (Exception e) {
            return GroupByConnectionType;
        }
    }
}
