/*
 * Builds a Gson request body that wraps one AllaTiaEntry under a "parameters" key. The inner
 * constructor copies the entry's key and id, and combines the entry's enabled flag with the
 * caller's flag. It also turns the per-day allowed times into a map from three-letter day names to
 * minute counts.
 */
package api.request;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.AllaTiaEntry;

import java.util.HashMap;
import java.util.Map;

public class AllaTiaRequest {

    @SerializedName("parameters")
    private AllaTiaParameters parameters;

    public AllaTiaRequest(AllaTiaEntry updatePause, boolean enable) {
        this.parameters = new AllaTiaParameters(updatePause, enable);
    }

    /**
     * Any day without its own case, MONDAY included, falls to the default and becomes "Mon".
     */
    private static String toDayAbbreviation(ScheduleDay day) {
        switch (day) {
            case TUESDAY: return "Tue";
            case WEDNESDAY: return "Wed";
            case THURSDAY: return "Thu";
            case FRIDAY: return "Fri";
            case SATURDAY: return "Sat";
            case SUNDAY: return "Sun";
            default: return "Mon";
        }
    }

    private class AllaTiaParameters {

        @SerializedName("subject")
        private String subject;

        @SerializedName("id")
        private String id;

        @SerializedName("enable")
        private boolean enable;

        @SerializedName("allowedTime")
        private Map<String, Integer> allowedTime;

        private AllaTiaParameters(AllaTiaEntry updateAllaTia, boolean enable) {
            this.subject = updateAllaTia.getKey();
            this.id = updateAllaTia.getId();
            // Enabled only when the entry is enabled and the caller passes true; either false
            // gives false.
            this.enable = updateAllaTia.isEnabled() && enable;

            this.allowedTime = new HashMap<>();
            Map<ScheduleDay, AllaTiaEntry.TimeForm> allowedTime = updateAllaTia.getAllowedTime();
            // One map entry per day; if getTimeInMinutes gives 90 for FRIDAY, the body holds
            // "Fri": 90.
            for (Map.Entry<ScheduleDay, AllaTiaEntry.TimeForm> entry: allowedTime.entrySet()) {
                this.allowedTime.put(toDayAbbreviation(entry.getKey()), entry.getValue().getTimeInMinutes());
            }
        }

    }
}
