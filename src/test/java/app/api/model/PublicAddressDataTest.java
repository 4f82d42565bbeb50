/*
 * The IP address is given only when status is true. The same data under status false gives null.
 */
package app.api.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

public class PublicAddressDataTest {

    @Test
    public void addressIsGivenOnlyWithASuccessfulStatus() {
        assertEquals("203.0.113.9", new Gson().fromJson("{\"status\":true,\"data\":{\"IPAddress\":\"203.0.113.9\"}}",
                PublicAddressData.class).getIpAddress());
        assertNull(new Gson().fromJson("{\"status\":false,\"data\":{\"IPAddress\":\"203.0.113.9\"}}",
                PublicAddressData.class).getIpAddress());
    }
}
