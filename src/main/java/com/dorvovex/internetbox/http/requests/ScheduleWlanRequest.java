/*
 * Builds WLAN and time-of-day schedule bodies through two static factories, each turning a
 * WLANScheduleState into a Parameters object that holds a type and an Info object. Info fixes base
 * "Weekly", def "Enable" and an empty override, and carries the enable flag, an ID and the
 * schedule entries. createWlanSchedule uses type "WLAN" with the fixed ID "wl0", while
 * createTimeOfDaySchedule uses type "ToD" with a caller-supplied device ID.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.ScheduleEntry;
import com.dorvovex.internetbox.model.WLANScheduleState;

import java.util.List;

import lombok.Data;

@Data
public class ScheduleWlanRequest {
    @SerializedName("parameters")
    private final Parameters parameters;

    @Data
    private static final class Parameters {
        @SerializedName("type")
        private final String type;

        @SerializedName("info")
        private final Info info;

        /**
         * Only the type sits at this level; the enable flag, ID and entries are passed on into the
         * nested Info.
         */
        Parameters(String type, boolean enable, String id, List<ScheduleEntry> scheduleEntries) {
            this.type = type;
            this.info = new Info(enable, id, scheduleEntries);
        }
    }

    @Data
    private static final class Info {
        @SerializedName("base")
        private final String base = "Weekly";

        @SerializedName("def")
        private final String def = "Enable";

        @SerializedName("enable")
        private final boolean enable;

        @SerializedName("ID")
        private final String ID;

        /**
         * The override is always sent as an empty string.
         */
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

    public ScheduleWlanRequest(Parameters parameters) {
        this.parameters = parameters;
    }

    public static ScheduleWlanRequest createWlanSchedule(WLANScheduleState wlanScheduleState) {
        List<ScheduleEntry> scheduleEntries;
        // When every slot is active or every slot is disabled, the schedule is null, which a
        // default Gson instance leaves out, so only the flag and fixed fields are sent.
        if (wlanScheduleState.areAllSlotsActive() || wlanScheduleState.areAllSlotsDisabled()) {
            scheduleEntries = null;
        } else {
            scheduleEntries = wlanScheduleState.getWlanWeekSchedule().toScheduleEntries();
        }

        Parameters parameters = new Parameters("WLAN", wlanScheduleState.isSchedulerEnabled(), "wl0", scheduleEntries);
        return new ScheduleWlanRequest(parameters);
    }

    public static ScheduleWlanRequest createTimeOfDaySchedule(String deviceId, WLANScheduleState wlanScheduleState) {
        // Unlike createWlanSchedule, this always converts the week schedule into entries, even
        // when all slots share one state.
        List<ScheduleEntry> scheduleEntries = wlanScheduleState.getWlanWeekSchedule().toScheduleEntries();
        Parameters parameters = new Parameters("ToD", wlanScheduleState.isSchedulerEnabled(), deviceId, scheduleEntries);
        return new ScheduleWlanRequest(parameters);
    }
}
