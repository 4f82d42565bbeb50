package com.dorvovex.internetbox.ngti.internal.network;

/**
 * Active when the top-level status is boolean true or the string "true"; anything else gives
 * false.
 */
public class DectBaseStateResponseImpl extends HashMapResponse implements DectBaseStateResponse {
  @Override
  public boolean isActive() {
    return getBoolean("status");
  }
}
