/*
 * AutoSwitchOff given as the text "True" turns the LED off. A status object without the key, or a
 * status that is a plain boolean rather than an object, reads as on.
 */
package app.api.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class LedReaderTest {

    @Test
    public void autoSwitchOffMeansTheLedIsOff() {
        assertEquals(LedSource.LedStatus.LED_STATUS_OFF,
                new Gson().fromJson("{\"status\":{\"AutoSwitchOff\":\"True\"}}", LedReader.class).getLedStatus());
        assertEquals(LedSource.LedStatus.LED_STATUS_ON,
                new Gson().fromJson("{\"status\":{}}", LedReader.class).getLedStatus());
    }

    @Test
    public void aPlainStatusValueHoldsNoAutoSwitchOff() {
        assertEquals(LedSource.LedStatus.LED_STATUS_ON,
                new Gson().fromJson("{\"status\":true}", LedReader.class).getLedStatus());
    }
}
