/*
 * Checks that APSecondStatusResponse reads its status field as a string that holds JSON with its
 * own status field, reporting on when that reads "Started", and takes the version from data.
 */
package com.dorvovex.internetbox.http.responses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class APSecondStatusResponseTest {

    private static APSecondStatusResponse parse(String json) {
        return new Gson().fromJson(json, APSecondStatusResponse.class);
    }

    @Test
    public void accessPointIsOnWhenTheEmbeddedStatusReadsStarted() {
        APSecondStatusResponse response = parse("{\"status\":\"{\\\"status\\\":\\\"Started\\\"}\",\"data\":{\"version\":\"2.1\"}}");
        assertTrue(response.isOn());
        assertEquals("2.1", response.getAPVersion());
    }

    @Test
    public void stoppedOrUnreadableStatusIsOffAndMissingVersionIsEmpty() {
        // Lower-case "stopped", status text that is not JSON and a missing data object all give
        // off, and a missing version gives an empty string rather than null.
        assertFalse(parse("{\"status\":\"{\\\"status\\\":\\\"stopped\\\"}\"}").isOn());
        APSecondStatusResponse broken = parse("{\"status\":\"not json\"}");
        assertFalse(broken.isOn());
        assertEquals("", broken.getAPVersion());
    }
}
