/*
 * Checks the parameters Gson writes for a ParentalControlTimeRequest built from an AllaTiaEntry
 * and a global switch. The subject is the entry key prefixed with "MAC:", the id is copied across,
 * and allowedTime holds minutes under each of the seven day abbreviations. enable is false when
 * the switch is off or when no day has a limit.
 */
package com.dorvovex.internetbox.http.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvovex.internetbox.model.AllaTiaEntry;
import com.dorvovex.internetbox.model.ScheduleDay;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

public class ParentalControlTimeRequestTest {

    /**
     * Serialises the request and returns just its parameters object, so each test reads fields
     * without the outer wrapper.
     */
    private static JsonObject body(AllaTiaEntry entry, boolean global) {
        return JsonParser.parseString(new Gson().toJson(new ParentalControlTimeRequest(entry, global)))
                .getAsJsonObject().getAsJsonObject("parameters");
    }

    @Test
    public void limitsAreSentAsMinutesPerDayAbbreviation() {
        AllaTiaEntry entry = AllaTiaEntry.createEmptyAllaTiaEntry();
        entry.setKey("AA:BB");
        entry.setId("7");
        // 1 h 30 gives 1 × 60 + 30 = 90 minutes for Sun, while the unset days read 1440, the
        // minutes in a whole day.
        entry.setAllowedTimeForDay(ScheduleDay.SUNDAY, new AllaTiaEntry.TimeForm(1, 30));

        JsonObject parameters = body(entry, true);
        assertEquals("MAC:AA:BB", parameters.get("subject").getAsString());
        assertEquals("7", parameters.get("id").getAsString());
        assertTrue(parameters.get("enable").getAsBoolean());
        JsonObject allowed = parameters.getAsJsonObject("allowedTime");
        assertEquals(7, allowed.size());
        assertEquals(90, allowed.get("Sun").getAsInt());
        assertEquals(1440, allowed.get("Mon").getAsInt());
        assertEquals(1440, allowed.get("Tue").getAsInt());
    }

    @Test
    public void entryIsSentDisabledWhenParentalControlIsOffOrNoDayIsLimited() {
        AllaTiaEntry limited = AllaTiaEntry.createEmptyAllaTiaEntry();
        // Every day is limited here, so a false enable can only come from the switch being off.
        limited.setAllowedTimeForAllDays(AllaTiaEntry.TimeForm.fromMinutes(60));
        assertFalse(body(limited, false).get("enable").getAsBoolean());
        assertFalse(body(AllaTiaEntry.createEmptyAllaTiaEntry(), true).get("enable").getAsBoolean());
    }
}
