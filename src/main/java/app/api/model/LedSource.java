package app.api.model;

public interface LedSource {
    /**
     * LedReader only ever returns LED_STATUS_ON or LED_STATUS_OFF.
     */
    LedStatus getLedStatus();

    enum LedStatus {
        LED_STATUS_ON,     // "led is on"
        LED_STATUS_OFF,    // led is off, auto dim is active
        LED_STATUS_ERROR,  // couldn't fetch the led state for some reason
        LED_STATUS_UNSUPPORTED // This internet-box does not support the led switch
    }
}
