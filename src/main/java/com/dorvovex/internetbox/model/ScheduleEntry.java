/*
 * Represents one interval in seconds from Monday midnight, serialized with Gson as begin and end
 * next to a constant "Disable" state; equality compares only the two times.
 */
package com.dorvovex.internetbox.model;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.ToString;

@Data
@ToString
@AllArgsConstructor
public class ScheduleEntry {
    /**
     * Because the field is final and already initialized, it is left out of the generated all-args
     * constructor, which takes only the start and end times.
     */
    @Getter
    @SerializedName("state")
    public final String state = "Disable"; // always disable
    @SerializedName("begin")
    public int startTime;
    @SerializedName("end")
    public int endTime;

    public ScheduleEntry copy() {
        return new ScheduleEntry(this.startTime, this.endTime);
    }

    @Override
    public boolean equals(Object other) {
        boolean result = false;

        if (other == null) {
            return false;
        }

        if (!(other instanceof ScheduleEntry)) {
            return false;
        } else {
            ScheduleEntry otherSchedule = (ScheduleEntry) other;
            result = otherSchedule.endTime == this.endTime && otherSchedule.startTime == this.startTime;
        }

        return result;
    }

    @Override
    public int hashCode() {
        long hash = 0;
        hash = 31 * hash + (this.startTime ^ (this.startTime >>> 32));
        hash = 31 * hash + (this.endTime ^ (this.endTime >>> 32));
        return (int) hash;
    }

    /**
     * Returns an entry whose start and end are both zero.
     */
    public static ScheduleEntry generateFullWeekEntry() {
        return new ScheduleEntry(0, 0);
    }

}
