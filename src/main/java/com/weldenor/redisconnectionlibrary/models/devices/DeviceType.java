/*
 * Maps each device kind to a class name and an optional vendor. find resolves a reported class and
 * vendor pair back to one of these constants.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

public enum DeviceType {
  NEW_DEVICE("newdevice"),
  GATEWAY("gateway"),
  SWITCH("switch"),
  QBEE_CAMERA("camera", "askey"),
  LOGITECH_CAMERA("camera","logitech"),
  HUE_BULB("bulb","philips"),
  MYSTROM_BULB("bulb","mystrom"),
  IKEA_BULB("bulb","ikea"),
  LOCATION("location"),
  MEDIA("media"),
  SYLADEX("speaker"),
  DORDATIX("sensor","dordatix"),
  GIGASET("alarmsystem","gigaset"),
  GIGASET_SENSOR("sensor","gigaset"),
  GIGASET_BUTTON("button","gigaset"),
  TOTAL_POWER("totalpower"),
  GLOBAL_ACTION("GlobalAction"),
  BRIDGE("bridge"),
  BUTTON("button", "mystrom"),
  MOTION_SENSOR("sensor", "mystrom"),
  VOICE_ASSISTANT("assistant");

  public String deviceClass;
  public String deviceVendor;

  DeviceType(String deviceClass) {
    this.deviceClass = deviceClass;
  }

  DeviceType(String deviceClass, String deviceVendor) {
    this.deviceClass = deviceClass;
    this.deviceVendor = deviceVendor;
  }

  public String getDeviceClass() {
    return deviceClass;
  }

  public String getDeviceVendor() {
    return deviceVendor;
  }

  public static DeviceType find(NewDevice newDevice) {
    return find(newDevice.getClassName(), newDevice.getVendor());
  }

  /**
   * Scans in declaration order and returns the first match. The class is compared ignoring case,
   * and the vendor is compared only when the constant has one. For example, ("sensor","gigaset")
   * skips DORDATIX and returns GIGASET_SENSOR, while ("camera", null) matches neither camera and
   * returns null. Because the first match wins, a constant without a vendor placed before
   * vendor-specific constants of the same class would shadow them.
   */
  public static DeviceType find(String className, String vendor) {
    for (DeviceType type: values()) {
      if (type.deviceClass.equalsIgnoreCase(className)) {
        if (type.deviceVendor != null) {
          if (type.deviceVendor.equalsIgnoreCase(vendor))
            return type;
        }
        else
          return type;
      }
    }
    return null;
  }
}
