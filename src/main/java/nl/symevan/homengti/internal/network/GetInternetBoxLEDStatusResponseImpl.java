/*
 * Maps status.AutoSwitchOff to OFF when it is true, and to ON otherwise, including when it is
 * missing. ERROR and UNSUPPORTED are never returned here.
 */
package nl.symevan.homengti.internal.network;

public class GetInternetBoxLEDStatusResponseImpl extends HashMapResponse implements GetInternetBoxLEDStatusResponse {

    @Override
    public InternetBoxLEDStatus getLedStatus() {
        return getBoolean("status", "AutoSwitchOff") ? InternetBoxLEDStatus.LED_STATUS_OFF : InternetBoxLEDStatus.LED_STATUS_ON;
    }
}
