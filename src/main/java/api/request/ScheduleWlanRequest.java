/*
 * Builds the body for a weekly schedule, where parameters holds a type and an info block with the
 * enable flag, an ID, fixed base/def/override strings and a list of schedule entries. Two
 * factories read a WLANScheduleState: one for the WLAN scheduler on id wl0, one for a time-of-day
 * schedule with a caller-chosen id. Parameters builds its Info itself from the flat arguments.
 */
package api.request;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.ScheduleEntry;
import com.dorvovex.internetbox.model.WLANScheduleState;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.util.List;

@Data
@AllArgsConstructor
public class ScheduleWlanRequest {

    @SerializedName("parameters")
    private final Parameters parameters;

    @Data
    private static final class Parameters {
        @SerializedName("type")
        private final String type;
        @SerializedName("info")
        private final Info info;

        public Parameters(String type, boolean enable, String id, List<ScheduleEntry> schedule) {
            this.type = type;
            this.info = new Info(enable, id, schedule);
        }
    }

    @Data
    private static final class Info {
        /**
         * base, def and override are fixed per instance; only enable, ID and schedule vary between
         * requests.
         */
        @SerializedName("base")
        private final String base = "Weekly";
        @SerializedName("def")
        private final String def = "Enable";
        @SerializedName("enable")
        private final boolean enable;
        @SerializedName("ID")
        private final String ID;
        @SerializedName("override")
        private final String override = "";
        @SerializedName("schedule")
        private final List<ScheduleEntry> schedule;

        public Info(boolean enable, String id, List<ScheduleEntry> schedule) {
            this.enable = enable;
            this.ID = id;
            this.schedule = schedule;
        }
    }

    public static ScheduleWlanRequest fromWlanState(WLANScheduleState wlanState) {
        List<ScheduleEntry> entryList = null;

        // A list is sent only for a mixed week: if every slot is active or every slot is disabled,
        // entryList stays null and so does the schedule field.
        if(!wlanState.areAllSlotsActive() && !wlanState.areAllSlotsDisabled()) {
            entryList = wlanState.getWlanWeekSchedule().toScheduleEntries();
        }

        // The enable flag comes from isSchedulerEnabled, not from the slots, so a fully active
        // week with the scheduler off still sends enable false.
        return new ScheduleWlanRequest(new Parameters("WLAN", wlanState.isSchedulerEnabled(),
                "wl0", entryList));
    }

    public static ScheduleWlanRequest fromTimeOfDayState(String id, WLANScheduleState wlanState) {
        // Unlike fromWlanState, the week is always converted, even when every slot has the same
        // state.
        List<ScheduleEntry> entryList = wlanState.getWlanWeekSchedule().toScheduleEntries();
        return new ScheduleWlanRequest(new Parameters("ToD", wlanState.isSchedulerEnabled(), id, entryList));
    }

}
