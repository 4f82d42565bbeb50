/*
 * The status text maps to a WAN mode with exact, case-sensitive matching: "MPTCP" and "Disable"
 * match, while "mptcp" gives Unknown.
 */
package app.api.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class WanStatusTest {

    private static WanModeProvider.WanMode mode(String json) {
        return new Gson().fromJson(json, WanStatus.class).getWanMode();
    }

    @Test
    public void wanModeFollowsTheStatusText() {
        assertEquals(WanModeProvider.WanMode.NHWWANModeMPTCP, mode("{\"status\":\"MPTCP\"}"));
        assertEquals(WanModeProvider.WanMode.NHWWANModeDisabled, mode("{\"status\":\"Disable\"}"));
        assertEquals(WanModeProvider.WanMode.NHWWANModeUnknown, mode("{\"status\":\"mptcp\"}"));
    }
}
