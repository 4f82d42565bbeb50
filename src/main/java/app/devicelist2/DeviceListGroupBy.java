/*
 * Parses a grouping mode by its constant name; a null or unknown name yields
 * GroupByConnectionType.
 */
package app.devicelist2;

public enum DeviceListGroupBy {
  GroupByConnectionType,
  GroupByNetworkType;

  public static DeviceListGroupBy fromName(String groupByName) {
    try {
      return valueOf(groupByName);
    } catch (Exception e) {
      return GroupByConnectionType;
    }
  }
}
