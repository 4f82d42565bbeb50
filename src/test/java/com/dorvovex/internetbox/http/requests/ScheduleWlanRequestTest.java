/*
 * Checks the JSON that ScheduleWlanRequest builds from a WLANScheduleState of 48 half-hour slots
 * per day. Set slots become Disable entries whose begin and end are seconds from Monday 00:00.
 * createWlanSchedule targets wl0 with type WLAN, and createTimeOfDaySchedule targets a device ID
 * with type ToD.
 */
package com.dorvovex.internetbox.http.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.ScheduleWeekEntry;
import com.dorvovex.internetbox.model.WLANScheduleState;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

public class ScheduleWlanRequestTest {

    /**
     * Copies the sibling type field into info, so a single object carries every field the tests
     * compare.
     */
    private static JsonObject info(ScheduleWlanRequest request) {
        JsonObject parameters = JsonParser.parseString(new Gson().toJson(request)).getAsJsonObject().getAsJsonObject("parameters");
        JsonObject info = parameters.getAsJsonObject("info");
        info.addProperty("type", parameters.get("type").getAsString());
        return info;
    }

    /**
     * Builds the expected entry for JsonArray.contains, which compares elements by value.
     */
    private static JsonObject entry(int begin, int end) {
        JsonObject entry = new JsonObject();
        entry.addProperty("state", "Disable");
        entry.addProperty("begin", begin);
        entry.addProperty("end", end);
        return entry;
    }

    @Test
    public void wlanScheduleSendsOneEntryPerRunSplitAtMidnight() {
        WLANScheduleState state = new WLANScheduleState(new ScheduleWeekEntry());
        state.setSchedulerEnabled(true);
        // Tuesday starts at 86400 s, and slot 47 adds 47 × 1800 = 84600, which gives begin 171000
        // and end 172800.
        state.getScheduleForDay(ScheduleDay.TUESDAY)[47] = true;
        state.getScheduleForDay(ScheduleDay.WEDNESDAY)[0] = true;
        // These slots follow Tuesday's last slot directly, yet two entries are expected, so the
        // run is cut at midnight into 171000–172800 and 172800–176400.
        state.getScheduleForDay(ScheduleDay.WEDNESDAY)[1] = true;

        JsonObject info = info(ScheduleWlanRequest.createWlanSchedule(state));
        assertEquals("WLAN", info.get("type").getAsString());
        assertEquals("wl0", info.get("ID").getAsString());
        assertTrue(info.get("enable").getAsBoolean());
        assertEquals("Weekly", info.get("base").getAsString());
        JsonArray schedule = info.getAsJsonArray("schedule");
        assertEquals(2, schedule.size());
        assertTrue(schedule.contains(entry(171000, 172800)));
        assertTrue(schedule.contains(entry(172800, 176400)));
    }

    @Test
    public void uniformWeekLeavesOutTheWlanListButNotTheDeviceList() {
        WLANScheduleState state = new WLANScheduleState(new ScheduleWeekEntry());
        // With no slot set, the WLAN request has no schedule field at all, while the ToD request
        // for the same state sends an empty array.
        assertFalse(info(ScheduleWlanRequest.createWlanSchedule(state)).has("schedule"));

        JsonObject info = info(ScheduleWlanRequest.createTimeOfDaySchedule("MAC:AA", state));
        assertEquals("ToD", info.get("type").getAsString());
        assertEquals("MAC:AA", info.get("ID").getAsString());
        assertEquals(0, info.getAsJsonArray("schedule").size());
    }
}
