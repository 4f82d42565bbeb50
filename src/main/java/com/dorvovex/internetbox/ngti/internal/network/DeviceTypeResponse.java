/*
 * Reports only whether a device-type request returned an active status.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface DeviceTypeResponse {
  boolean isActive();
}
