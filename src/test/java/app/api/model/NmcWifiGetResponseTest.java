package app.api.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * WPS counts as enabled only when data holds WPSEnable true. Data without it gives false, and so
 * does a reply with no data at all.
 */
public class NmcWifiGetResponseTest {

    @Test
    public void wpsIsEnabledOnlyWhenTheWifiDataSaysSo() {
        assertTrue(new Gson().fromJson("{\"status\":\"ok\",\"data\":{\"Enable\":true,\"WPSEnable\":true}}", NmcWifiGetResponse.class).isWpsEnabled());
        assertFalse(new Gson().fromJson("{\"data\":{\"Enable\":true}}", NmcWifiGetResponse.class).isWpsEnabled());
        assertFalse(new Gson().fromJson("{\"status\":\"ok\"}", NmcWifiGetResponse.class).isWpsEnabled());
    }
}
