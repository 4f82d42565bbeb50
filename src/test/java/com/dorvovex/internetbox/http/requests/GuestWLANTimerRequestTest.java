/*
 * Checks the JSON Gson writes for a GuestWLANTimerRequest: the interface name is "guest",
 * ACTIVE_24_H becomes the text "24" under Timeout, and a null timer leaves Timeout out.
 */
package com.dorvovex.internetbox.http.requests;

import static org.junit.Assert.assertEquals;

import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.google.gson.Gson;

import org.junit.Test;

public class GuestWLANTimerRequestTest {

    @Test
    public void guestTimerIsSentAsHoursTextForTheGuestInterface() {
        assertEquals("{\"parameters\":{\"InterfaceName\":\"guest\",\"Timeout\":\"24\"}}",
                new Gson().toJson(new GuestWLANTimerRequest(GuestWLANTimer.ACTIVE_24_H.toString())));
        assertEquals("{\"parameters\":{\"InterfaceName\":\"guest\"}}", new Gson().toJson(new GuestWLANTimerRequest(null)));
    }
}
