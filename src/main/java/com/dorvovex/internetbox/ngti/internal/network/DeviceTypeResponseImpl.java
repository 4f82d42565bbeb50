/*
 * Active when status reads as boolean true or as the integer 1, given either as a number or as a
 * numeric string.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class DeviceTypeResponseImpl extends HashMapResponse implements DeviceTypeResponse {
  @Override
  public boolean isActive() {
    boolean active = getBoolean("status");
    int activeEnum = getInt("status");
    return active || activeEnum == 1;
  }
}
