/*
 * Models a virtual device that carries one number, the total power consumption. The number is
 * parsed from text when the object is built and again when a "state:total_power" update arrives
 * through handleValueChange. Equality, hashing and copyData each extend the Device versions with
 * this value.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;

import app.util.DeviceUtils;

public class DeviceTotalPower extends Device {
  public double totalPowerConsumption;

  public DeviceTotalPower(String address, String data) {
    super(address);
    deviceType = DeviceType.TOTAL_POWER;
    // An empty or missing input leaves the field at its default of 0.0. Any other non-numeric text
    // makes parseDouble throw out of the constructor.
    String power = DeviceUtils.nullIfEmpty(data);
    if (power != null) {
      totalPowerConsumption = Double.parseDouble(power);
    }
  }

  @Override
  public boolean canEqual(Object other) {
    return other instanceof DeviceTotalPower;
  }

  @Override
  public void copyData(Device from) {
    super.copyData(from);
    totalPowerConsumption = ((DeviceTotalPower)from).totalPowerConsumption;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeviceTotalPower)) return false;
    DeviceTotalPower other = (DeviceTotalPower) o;
    // canEqual is asked of the other object so that a subclass overriding it can refuse to equal a
    // plain DeviceTotalPower, which keeps equals symmetric.
    if (!other.canEqual((Object)this)) return false;
    if (!super.equals(o)) return false;
    // Double.compare matches the hash below: NaN equals NaN, while 0.0 and -0.0 differ.
    if (Double.compare(this.getTotalPowerConsumption(), other.getTotalPowerConsumption()) != 0) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int PRIME = 59;
    int result = super.hashCode();
    long $totalPowerConsumption = Double.doubleToLongBits(this.getTotalPowerConsumption());
    // Folds the high 32 bits of the double's bit pattern into the low 32 bits, as Double.hashCode
    // does.
    result = result * PRIME + (int)($totalPowerConsumption ^ $totalPowerConsumption >>> 32);
    return result;
  }

  @Override
  public boolean isVirtual() {
    return true;
  }

  @Override
  public String toString() {
    return "DeviceTotalPower(totalPowerConsumption=" + this.getTotalPowerConsumption() + ")";
  }

  public double getTotalPowerConsumption() {
    return this.totalPowerConsumption;
  }

  public void setTotalPowerConsumption(double totalPowerConsumption) {
    this.totalPowerConsumption = totalPowerConsumption;
  }

  @Override
  public boolean handleValueChange(String field, String value) {
    // Fields handled by the base class stop here. For the known field, a parse failure is logged
    // and still reported as handled (true), and the old value is kept.
    if (!super.handleValueChange(field, value)) {
      try {
        switch (field) {
          case "state:total_power":
            totalPowerConsumption = Double.parseDouble(value);
            break;
          default:
            return false;
        }
      } catch (Exception e) {
        Log.d(this, "<ENCODED>heeC4n3y4puwdOMf7/kHklBjDzkqekv2ioKvos5/3W4=</ENCODED>", field, value, "<ENCODED>oEsVU9xqoF+0eTPM085UDWOMk4pjkqLrUm3ZE9fd3fM=</ENCODED>", e.getMessage());
      }
    }
    return true;
  }
  @Override
  public Device clone() {
    return new DeviceTotalPower(this);
  }

  public DeviceTotalPower(DeviceTotalPower from) {
    super(from);
  }
}
