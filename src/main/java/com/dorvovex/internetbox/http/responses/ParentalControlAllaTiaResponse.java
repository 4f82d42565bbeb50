/*
 * Gson model of a per-subject allowed-time reply keyed by short day names. toAllaTiaEntry turns it
 * into an AllaTiaEntry holding one TimeForm per weekday. The constructor sets the subject key to a
 * given MAC address, which a parsed body's "subject" would replace.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.AllaTiaEntry;

import java.util.HashMap;

public class ParentalControlAllaTiaResponse {

    /**
     * Fixes the order in which days are filled in toAllaTiaEntry.
     */
    public static String[] responseDays = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun",};

    /**
     * Any string not matched here falls to MONDAY, including "Mon" itself and any unrecognised
     * name.
     */
    public static ScheduleDay dayToScheduleDay(String day) {
        switch (day) {
            case "Tue":
                return ScheduleDay.TUESDAY;
            case "Wed":
                return ScheduleDay.WEDNESDAY;
            case "Thu":
                return ScheduleDay.THURSDAY;
            case "Fri":
                return ScheduleDay.FRIDAY;
            case "Sat":
                return ScheduleDay.SATURDAY;
            case "Sun":
                return ScheduleDay.SUNDAY;
            default:
                return ScheduleDay.MONDAY;
        }
    }

    private class Data {
        @SerializedName("subject")
        public String key;

        @SerializedName("allowedTime")
        public HashMap<String, Integer> allowedTime; // The int value is minutes
    }

    @SerializedName("data")
    public Data data;

    public ParentalControlAllaTiaResponse(String macAddr) {
        data = new Data();
        data.key = macAddr;
    }

    public AllaTiaEntry toAllaTiaEntry() {
        AllaTiaEntry entry = AllaTiaEntry.createEmptyAllaTiaEntry();
        entry.setKey(data.key);
        HashMap<ScheduleDay, AllaTiaEntry.TimeForm> allowedTime = new HashMap<>();
        // Walks all seven names, so every ScheduleDay gets a value even when the reply omits some
        // days.
        for (String day : responseDays) {
            ScheduleDay d = dayToScheduleDay(day);
            if (data != null && data.allowedTime != null && data.allowedTime.containsKey(day)) {
                Integer minutes = data.allowedTime.get(day);
                // A key that is present with a null value counts as a full day of 24 * 60 = 1440
                // minutes; otherwise "Tue": 90 becomes TimeForm.fromMinutes(90).
                AllaTiaEntry.TimeForm time = AllaTiaEntry.TimeForm.fromMinutes(minutes == null ? 24 * 60 : minutes);
                allowedTime.put(d, time);
            } else {
                // A day missing from the reply, or a missing allowedTime map, defaults to the
                // whole day.
                allowedTime.put(d, AllaTiaEntry.TimeForm.wholeDay());
            }
        }

        entry.setAllowedTime(allowedTime);
        return entry;
    }
}
