/*
 * Checks that WANInfoResponse reads the link and address fields from its data object. When that
 * object is absent, each getter used here returns null.
 */
package com.dorvovex.internetbox.http.responses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class WANInfoResponseTest {

    /**
     * A fresh Gson per parse, so each test starts from its JSON text alone.
     */
    private static WANInfoResponse parse(String json) {
        return new Gson().fromJson(json, WANInfoResponse.class);
    }

    @Test
    public void wanDetailsAreReadFromTheData() {
        WANInfoResponse response = parse("{\"status\":true,\"data\":{\"LinkState\":\"up\",\"LinkType\":\"vdsl\","
                + "\"IPAddress\":\"198.51.100.7\",\"MACAddress\":\"00:11:22:33:44:55\",\"ConnectionState\":\"Bound\"}}");
        assertTrue(response.isStatus());
        assertEquals("198.51.100.7", response.getIPAddress());
        assertEquals("vdsl", response.getLinkType());
        assertEquals("Bound", response.getConnectionState());
        assertEquals("00:11:22:33:44:55", response.getMacAddress());
    }

    @Test
    public void macIsHiddenWhileTheLinkIsDownAndEverythingIsNullWithoutData() {
        // A MAC address is present, but LinkState is "down", so the getter returns null instead of
        // the address.
        assertNull(parse("{\"data\":{\"LinkState\":\"down\",\"MACAddress\":\"00:11\"}}").getMacAddress());
        WANInfoResponse empty = parse("{\"status\":true}");
        assertNull(empty.getMacAddress());
        assertNull(empty.getIPAddress());
    }
}
