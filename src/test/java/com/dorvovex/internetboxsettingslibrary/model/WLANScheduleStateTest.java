/*
 * Checks how WLANScheduleState splits week-long schedule entries into per-day lists and joins them
 * back. Entries come in seconds from the start of the week, and the per-day lists hold seconds
 * from midnight, with index 0 as Monday. The second test covers the default state, one schedule
 * applied to every day, and copy producing an object that is equal to the original but separate
 * from it.
 */
package com.dorvovex.internetboxsettingslibrary.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvovex.internetbox.model.ScheduleEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class WLANScheduleStateTest {

    @Test
    public void weekTimesAreSplitIntoDaysAndJoinedBack() {
        WLANScheduleState state = new WLANScheduleState();
        // Tue 23:00 - Wed 01:00, and Sun 22:00 - end of week
        state.setWLANScheduleCombined(Arrays.asList(new ScheduleEntry(169200, 176400), new ScheduleEntry(597600, 604800)));

        // Day 1 gets 169200 - 86400 = 82800 up to midnight, 86400. The rest, 172800 to 176400,
        // lands on day 2 as 0 to 3600.
        List<ScheduleEntry>[] days = state.getWLANSchedulesByDay();
        assertEquals(Collections.singletonList(new ScheduleEntry(82800, 86400)), days[1]);
        assertEquals(Collections.singletonList(new ScheduleEntry(0, 3600)), days[2]);
        // 597600 - 6 * 86400 = 79200, and the end of the week, 604800, maps to 86400 on day 6.
        assertEquals(Collections.singletonList(new ScheduleEntry(79200, 86400)), days[6]);
        assertTrue(days[0].isEmpty());
        assertTrue(state.isIndividualSchedule());
        // Joining does not merge the halves of a split entry: the cut at 172800 stays as two
        // entries.
        assertEquals(Arrays.asList(new ScheduleEntry(169200, 172800), new ScheduleEntry(172800, 176400), new ScheduleEntry(597600, 604800)),
                state.getWLANScheduleCombined());
    }

    @Test
    public void sameScheduleEveryDayIsAllOnOrAllOff() {
        WLANScheduleState state = new WLANScheduleState();
        assertFalse(state.isIndividualSchedule());
        // A fresh state counts as a common schedule, with every slot active and the current time
        // enabled.
        assertTrue(state.areAllSlotsActive());
        assertTrue(state.isCurrentTimeEnabled());

        // One entry over the whole day, 0 to 86400, turns every slot off, so entries here mark
        // time with Wi-Fi disabled.
        state.setWLANSchedulesForAllDays(new ArrayList<>(Collections.singletonList(new ScheduleEntry(0, 86400))));
        assertTrue(state.areAllSlotsDisabled());
        assertFalse(state.areAllSlotsActive());
        assertFalse(state.isCurrentTimeEnabled());

        WLANScheduleState copy = (WLANScheduleState) state.copy();
        assertEquals(state, copy);
        // The getter returns the copy's live per-day array, so emptying one day there makes the
        // copy individual and no longer equal to the original.
        copy.getWLANSchedulesByDay()[3] = new ArrayList<>();
        assertTrue(copy.isIndividualSchedule());
        assertFalse(state.equals(copy));
    }
}
