/*
 * Checks which trunk lines SIPStatusResponse reports. Only lines of the first trunk in the status
 * array whose enable field reads "Enabled" are kept, mapped from line name to directory number.
 */
package com.dorvovex.internetbox.http.responses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class SIPStatusResponseTest {

    @Test
    public void onlyEnabledLinesOfTheFirstTrunkAreListed() {
        // LINE2 is dropped because it is Disabled. LINE9 is dropped even though it is enabled,
        // because it belongs to the second trunk.
        String json = "{\"status\":[{\"name\":\"SIP-Trunk\",\"signalingProtocol\":\"SIP\",\"trunk_lines\":["
                + "{\"name\":\"LINE1\",\"directoryNumber\":\"+41441234567\",\"enable\":\"Enabled\"},"
                + "{\"name\":\"LINE2\",\"directoryNumber\":\"+41447654321\",\"enable\":\"Disabled\"}]},"
                + "{\"name\":\"other\",\"trunk_lines\":[{\"name\":\"LINE9\",\"directoryNumber\":\"9\",\"enable\":\"Enabled\"}]}]}";
        Map<String, String> lines = new Gson().fromJson(json, SIPStatusResponse.class).getEnabledTrunkLines();
        assertEquals(Collections.singletonMap("LINE1", "+41441234567"), lines);
    }

    @Test
    public void noTrunksGiveNoLines() {
        // An empty status array and a missing status field both give an empty map rather than an
        // exception.
        assertTrue(new Gson().fromJson("{\"status\":[]}", SIPStatusResponse.class).getEnabledTrunkLines().isEmpty());
        assertTrue(new Gson().fromJson("{}", SIPStatusResponse.class).getEnabledTrunkLines().isEmpty());
    }
}
