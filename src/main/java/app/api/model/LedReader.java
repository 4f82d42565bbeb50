/*
 * Maps the status.AutoSwitchOff flag to an LED state: true means OFF, anything else ON.
 */
package app.api.model;

public class LedReader extends JsonMap implements LedSource {



    @Override
    public LedStatus getLedStatus() {
        if (getBoolean("status", "AutoSwitchOff")) {
            return LedStatus.LED_STATUS_OFF;
        }
        return LedStatus.LED_STATUS_ON;
    }
}
