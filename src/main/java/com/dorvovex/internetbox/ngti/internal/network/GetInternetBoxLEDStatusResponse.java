/*
 * Exposes the box LED state as one of four enum values.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface GetInternetBoxLEDStatusResponse {
  enum InternetBoxLEDStatus {
    LED_STATUS_ON,
    LED_STATUS_OFF,
    LED_STATUS_ERROR,
    LED_STATUS_UNSUPPORTED
  }

  InternetBoxLEDStatus getLedStatus();
}
