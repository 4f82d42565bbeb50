/*
 * Booster status read from a response: whether the booster is active and whether that state is
 * known.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface BoosterDeviceResponse {
  boolean isActive();

  boolean isKnown();
}
