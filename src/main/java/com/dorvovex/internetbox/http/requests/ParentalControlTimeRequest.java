/*
 * Builds a request that sets one entry's allowed parental-control time, wrapping a single
 * "parameters" object built from an AllaTiaEntry and a global switch. The inner constructor copies
 * the entry's key and id and combines the two enable flags. It also turns the per-day allowed-time
 * map into three-letter day keys, through toDayAbbreviation, with minute values.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.AllaTiaEntry;

import java.util.HashMap;
import java.util.Map;

public class ParentalControlTimeRequest {

    @SerializedName("parameters")
    Parameters parameters;

    public ParentalControlTimeRequest(AllaTiaEntry allaTiaEntry, boolean parentalControlEnabled) {
        this.parameters = new Parameters(allaTiaEntry, parentalControlEnabled);
    }

    private class Parameters {

        @SerializedName("subject")
        private String subject;

        @SerializedName("id")
        private String id;

        @SerializedName("enable")
        private boolean enable;

        @SerializedName("allowedTime")
        private Map<String, Integer> allowedTime;

        private Parameters(AllaTiaEntry allaTiaEntry, boolean enableGlobal) {
            this.subject = allaTiaEntry.getKey();
            this.id = allaTiaEntry.getId();
            // The entry is sent as enabled only when both its own flag and the global flag are
            // true, so an enabled entry with the global switch off sends false.
            this.enable = allaTiaEntry.isEnabled() && enableGlobal;
            this.allowedTime = new HashMap<>();
            for (Map.Entry<ScheduleDay, AllaTiaEntry.TimeForm> entry : allaTiaEntry.getAllowedTime().entrySet()) {
                // Each ScheduleDay key becomes a short day name mapped to the TimeForm's minutes,
                // for example TUESDAY with 90 minutes becomes "Tue": 90.
                allowedTime.put(toDayAbbreviation(entry.getKey()), entry.getValue().getTimeInMinutes());
            }
        }
    }

    private static String toDayAbbreviation(ScheduleDay day) {
        switch (day) {
            case TUESDAY:
                return "Tue";
            case WEDNESDAY:
                return "Wed";
            case THURSDAY:
                return "Thu";
            case FRIDAY:
                return "Fri";
            case SATURDAY:
                return "Sat";
            case SUNDAY:
                return "Sun";
            // MONDAY lands here, as does any enum value not matched by the cases above.
            default:
                return "Mon";
        }
    }
}
