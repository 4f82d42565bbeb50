/*
 * Reads a booster's state from the response's status list and parses that list again on every
 * getter call.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.List;
import java.util.Map;

public class BoosterDeviceResponseImpl extends HashMapResponse implements BoosterDeviceResponse {
  private boolean active;
  private boolean known;

  @Override
  public boolean isActive() {
    parseStatus();
    return active;
  }

  @Override
  public boolean isKnown() {
    parseStatus();
    return known;
  }

  /**
   * Scans the status entries in order: the first map whose Active is true sets both flags and
   * stops the scan, while Active false sets only known and the scan continues. For example,
   * [{Active:false},{Active:true}] gives active and known; no Active key anywhere leaves both
   * false.
   */
  private void parseStatus() {
    active = false;
    known = false;

    Object statuses = get("status");
    if (statuses instanceof List) {
      for (Object status : (List<?>) statuses) {
        if (status instanceof Map) {
          Map<?, ?> statusMap = (Map<?, ?>) status;
          if (statusMap.containsKey("Active")) {
            if (getBoolean(statusMap, "Active")) {
              active = true;
              known = true;
              return;
            } else {
              active = false;
              known = true;
            }
          }
        }
      }
    }
  }
}
