/*
 * Checks the GuestWLANTimer lookups. By the box's hour text, "6" gives ACTIVE_6_H, which is 6 ×
 * 3600 = 21600 seconds, "0" gives zero seconds, and "12" matches no timer and gives null. By
 * index, 2 gives DISABLED.
 */
package com.dorvovex.internetbox.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GuestWLANTimerTest {

    @Test
    public void boxHourTextMapsToTimerAndSeconds() {
        assertEquals(GuestWLANTimer.ACTIVE_6_H, GuestWLANTimer.getGuestWLANTimerByName("6"));
        assertEquals(21600, GuestWLANTimer.getGuestWLANTimerByName("6").toSeconds());
        assertEquals(0, GuestWLANTimer.getGuestWLANTimerByName("0").toSeconds());
        assertEquals(GuestWLANTimer.DISABLED, GuestWLANTimer.getGuestWLANTimerByIndex(2));
        assertNull(GuestWLANTimer.getGuestWLANTimerByName("12"));
    }
}
