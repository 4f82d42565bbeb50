/*
 * Declares the LED status lookup and the four states a status value can take.
 */
package nl.symevan.homengti.internal.network;

public interface GetInternetBoxLEDStatusResponse {

    enum InternetBoxLEDStatus {
        LED_STATUS_ON,
        LED_STATUS_OFF,
        LED_STATUS_ERROR,
        LED_STATUS_UNSUPPORTED

    }

    InternetBoxLEDStatus getLedStatus();

}
