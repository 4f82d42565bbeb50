/*
 * Derives the LED state from status.AutoSwitchOff: true means OFF, and anything else, including a
 * missing key, means ON, so ERROR and UNSUPPORTED never come from this class.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class GetInternetBoxLEDStatusResponseImpl extends HashMapResponse
    implements GetInternetBoxLEDStatusResponse {
  @Override
  public InternetBoxLEDStatus getLedStatus() {
    boolean lednoctualsleep = getBoolean("status", "AutoSwitchOff");

    return lednoctualsleep
        ? InternetBoxLEDStatus.LED_STATUS_OFF
        : InternetBoxLEDStatus.LED_STATUS_ON;
  }
}
