/*
 * Models a button device that always reports itself as online and on. Its helpers read the
 * firmware version, the battery value and the model code.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

public class DeviceWifiButton extends Device {

  public DeviceWifiButton(String address) {
    super(address);
    deviceType = DeviceType.BUTTON;
  }

  @Override
  public boolean canEqual(Object other) {
    return other instanceof DeviceWifiButton;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeviceWifiButton)) return false;
    DeviceWifiButton other = (DeviceWifiButton) o;
    if (!other.canEqual((Object)this)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public boolean isOn() {
    // isOnline always returns true, so this does too.
    return isOnline();
  }

  @Override
  public boolean isOnline() {
    return true;
  }

  @Override
  public boolean isVirtual() {
    return false;
  }

  @Override
  public String toString() {
    return "DeviceWifiButton()";
  }

  @Override
  public Device clone() {
    return new DeviceWifiButton(this);
  }

  public DeviceWifiButton(DeviceWifiButton from) {
    super(from);
  }

  /**
   * Minimum firmware version from which button devices report battery info
   */
  public static final String BATTERY_INFO_AVAILABLE_MIN_FIRMWARE_VERSION = "2.61";
  public boolean isBatteryInfoAvailable() {
    // Needs both a firmware version of at least the minimum and a reported battery value.
    // checkVersion runs first.
    return checkVersion(BATTERY_INFO_AVAILABLE_MIN_FIRMWARE_VERSION) && getBattery()!=null ;
  }

  public boolean isPlus(){
    // Compares against the model code "wbp". A null model gives false because equals is called on
    // the constant.
    return ButtonType.PLUS.getName().equals(model);
  }

  /**
   * Maps button variants to the model codes stored in model.
   */
  public enum ButtonType {
    PLUS("wbp"), NORMAL("wbs");

    public String name;

    ButtonType(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }
  }
}
