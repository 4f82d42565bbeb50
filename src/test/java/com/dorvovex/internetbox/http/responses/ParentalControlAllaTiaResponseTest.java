/*
 * Checks how a parental-control time-limit response becomes an AllaTiaEntry, both from box JSON
 * and from a device that has no limit yet. The entry key is the subject with "MAC:" in front, and
 * the allowed time is kept per weekday.
 */
package com.dorvovex.internetbox.http.responses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvovex.internetbox.model.AllaTiaEntry;
import com.dorvovex.internetbox.model.ScheduleDay;
import com.google.gson.Gson;

import org.junit.Test;

public class ParentalControlAllaTiaResponseTest {

    @Test
    public void dailyMinutesBecomeTimeLimitsAndMissingDaysHaveNone() {
        // Monday's 90 minutes split into 1 h 30 min, and Sunday's 0 stays a zero limit. Saturday's
        // null gives a full day. Tuesday is absent altogether and has no per-day limit enabled.
        String json = "{\"data\":{\"subject\":\"AA:BB:CC:DD:EE:FF\",\"allowedTime\":{\"Mon\":90,\"Sun\":0,\"Sat\":null}}}";
        AllaTiaEntry entry = new Gson().fromJson(json, ParentalControlAllaTiaResponse.class).toAllaTiaEntry();

        assertEquals("MAC:AA:BB:CC:DD:EE:FF", entry.getKey());
        assertEquals("AA:BB:CC:DD:EE:FF", entry.getMacAddress());
        assertEquals(new AllaTiaEntry.TimeForm(1, 30), entry.getAllowedTimeForDay(ScheduleDay.MONDAY));
        assertEquals("1 h 30 min", entry.getTimeString(ScheduleDay.MONDAY));
        assertEquals(new AllaTiaEntry.TimeForm(0, 0), entry.getAllowedTimeForDay(ScheduleDay.SUNDAY));
        assertTrue(entry.getAllowedTimeForDay(ScheduleDay.SATURDAY).isFullDay());
        assertFalse(entry.hasAllaTiaEnabledPerDay(ScheduleDay.TUESDAY));
        assertTrue(entry.isEnabled());
        assertFalse(entry.hasSameScheduleForEachDay());
    }

    @Test
    public void aNewDeviceHasNoLimit() {
        // This constructor takes the key already prefixed. It still fills all seven days and
        // leaves the entry disabled.
        AllaTiaEntry entry = new ParentalControlAllaTiaResponse("MAC:11").toAllaTiaEntry();
        assertEquals("MAC:11", entry.getKey());
        assertEquals(7, entry.getAllowedTime().size());
        assertFalse(entry.isEnabled());
    }
}
