/*
 * Reports only whether the DECT base is active.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface DectBaseStateResponse {
  boolean isActive();
}
