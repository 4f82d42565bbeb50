package com.dorvovex.internetbox.ngti.internal.network;

/**
 * Response containing only a status
 */
public class EmptyResponse extends HashMapResponse {
  /**
   * A missing status, or anything but true or "true", reports failure.
   */
  public boolean isSuccessful() {
    return getBoolean("status");
  }
}
