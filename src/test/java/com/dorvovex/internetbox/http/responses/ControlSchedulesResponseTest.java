/*
 * Checks that ControlSchedulesResponse turns each scheduleInfo item into a WLANScheduleState keyed
 * by its ID. Each Disable run, given in seconds from Monday 00:00, marks the half-hour slots it
 * covers as true. A run across midnight fills slots on both days, and a reply without data gives
 * an empty map.
 */
package com.dorvovex.internetbox.http.responses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.WLANScheduleState;
import com.google.gson.Gson;

import java.util.Map;

import org.junit.Test;

public class ControlSchedulesResponseTest {

    private static boolean[] slots(WLANScheduleState state, ScheduleDay day) {
        return state.getScheduleForDay(day);
    }

    @Test
    public void boxSchedulesBecomeHalfHourSlotsPerDay() {
        // Mon 08:00-09:00, Tue 23:30 - Wed 01:00, Sun 23:00 - end of week
        String json = "{\"status\":true,\"data\":{\"scheduleInfo\":[{\"ID\":\"wl0\",\"enable\":true,\"schedule\":["
                + "{\"state\":\"Disable\",\"begin\":28800,\"end\":32400},"
                + "{\"state\":\"Disable\",\"begin\":171000,\"end\":176400},"
                + "{\"state\":\"Disable\",\"begin\":601200,\"end\":604800}]}]}}";
        Map<String, WLANScheduleState> states = new Gson().fromJson(json, ControlSchedulesResponse.class).toWLANScheduleStates();

        WLANScheduleState wl0 = states.get("wl0");
        assertTrue(wl0.isSchedulerEnabled());
        boolean[] monday = slots(wl0, ScheduleDay.MONDAY);
        assertFalse(monday[15]);
        // 28800 / 1800 = 16 and 32400 / 1800 = 18, so slots 16 and 17 are set and the end slot 18
        // stays clear.
        assertTrue(monday[16] && monday[17]);
        assertFalse(monday[18]);
        // 171000 − 86400 = 84600 puts the start at Tuesday slot 47. The run goes on to 176400,
        // 3600 s past Wednesday's start at 172800, which fills Wednesday slots 0 and 1.
        assertTrue(slots(wl0, ScheduleDay.TUESDAY)[47]);
        assertFalse(slots(wl0, ScheduleDay.TUESDAY)[46]);
        boolean[] wednesday = slots(wl0, ScheduleDay.WEDNESDAY);
        assertTrue(wednesday[0] && wednesday[1]);
        assertFalse(wednesday[2]);
        boolean[] sunday = slots(wl0, ScheduleDay.SUNDAY);
        // Sunday starts at 6 × 86400 = 518400, so (601200 − 518400) / 1800 = 46. The end, 604800,
        // is the full week, so slot 47 is the last one set.
        assertTrue(sunday[46] && sunday[47]);
        assertFalse(sunday[45]);
        assertFalse(wl0.hasScheduleForDay(ScheduleDay.FRIDAY));
    }

    @Test
    public void missingDataGivesNoSchedules() {
        assertEquals(0, new Gson().fromJson("{\"status\":false}", ControlSchedulesResponse.class).toWLANScheduleStates().size());
    }
}
