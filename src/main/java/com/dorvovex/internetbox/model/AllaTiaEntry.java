/*
 * Holds a per-device weekly schedule made of a key with a "MAC:" prefix, a device name and one
 * TimeForm for each ScheduleDay giving an allowed time. A TimeForm of 24:00 or later means the
 * whole day, so a day counts as restricted only when its time is earlier. createEmptyAllaTiaEntry
 * fills every day with a whole day, and copy builds an independent instance. isEnabled,
 * hasAllaTiaEnabledPerDay and isEnabledForToday all rest on TimeForm.isFullDay.
 */
package com.dorvovex.internetbox.model;

import util.RandomCredentials;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AllaTiaEntry implements Serializable {

    public String id;
    /**
     * A day missing from this map counts as unrestricted in hasAllaTiaEnabledPerDay, but
     * getTimeString needs an entry for the day it is asked about.
     */
    public Map<ScheduleDay, TimeForm> allowedTime = new HashMap<>();

    public String key;
    public String deviceName;

    /**
     * Each day gets its own 24:00 TimeForm, so a new entry reports isEnabled as false.
     */
    public static AllaTiaEntry createEmptyAllaTiaEntry(){
        AllaTiaEntry allaTiaEntry =  new AllaTiaEntry();

        for(ScheduleDay day : ScheduleDay.values()){
            allaTiaEntry.allowedTime.put(day, TimeForm.wholeDay());
        }

        return allaTiaEntry;
    }

    public AllaTiaEntry copy() {
        AllaTiaEntry copy = createEmptyAllaTiaEntry();

        copy.id = id !=null ? new String(id) : null;
        copy.key = key !=null ? new String(key) : null;
        copy.deviceName = deviceName != null ? new String(deviceName) : null;

        // The whole-day map from createEmptyAllaTiaEntry is replaced, so the copy holds exactly
        // the days present here, each with a new TimeForm.
        copy.allowedTime = new HashMap<>();
        for (Map.Entry<ScheduleDay, TimeForm> entry: allowedTime.entrySet()) {
            copy.allowedTime.put(entry.getKey(), new TimeForm(entry.getValue().hour, entry.getValue().minutes));
        }

        return copy;
    }

    public boolean isEnabledForToday() {
        // True only when today's TimeForm is earlier than 24:00.
        return isEnabled() && hasAllaTiaEnabledPerDay(ScheduleDay.currentDay());
    }

    public String getMacAddress() {
        // Strips every "MAC:" occurrence, so "MAC:xyz" gives "xyz"; with no key it returns an
        // empty string rather than null.
        return key != null ? key.replace("MAC:", "") : "";
    }

    public void setKey(String key){
        // Adds the prefix only when it is missing, so "xyz" and "MAC:xyz" both store "MAC:xyz";
        // null clears the key.
        this.key = key != null ? key.startsWith("MAC:") ? key : "MAC:" + key : null;
    }

    public boolean isEnabled() {
        boolean enabled = false;
        for(TimeForm timeForm : allowedTime.values()){
            // ORs over all days, so one day before 24:00 enables the entry; an empty map gives
            // false.
            enabled |= !timeForm.isFullDay();
        }
        return enabled;
    }

    public boolean hasAllaTiaEnabledPerDay(ScheduleDay day){
        TimeForm timeForm = allowedTime.get(day);
        return timeForm != null && !timeForm.isFullDay();
    }

    public String getTimeString(ScheduleDay day) {
        // Passes the day's total minutes to the formatter, so 7:30 is passed as 450.
        return RandomCredentials.getTimeToHours(allowedTime.get(day).getTimeInMinutes());
    }

    public boolean hasSameScheduleForEachDay() {
        TimeForm time = null;
        // Compares each value with the first one seen, by hour and minutes; an empty or single-day
        // map gives true.
        for (TimeForm timeForm: allowedTime.values()) {
            if(time == null){
                time = timeForm;
            }else{
                if(!time.equals(timeForm)){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A time of day whose fields are final; an hour of 24 or more means the day has no
     * restriction.
     */
    public static class TimeForm implements Serializable{
        public final int hour;
        public final int minutes;

        public TimeForm(int hours, int minutes) {
            this.hour = hours;
            this.minutes = minutes;
        }

        public static TimeForm fromMinutes(int minutes) {
            // For example, 90 gives 1:30, and 1440 gives 24:00, which is a whole day.
            int hour = minutes / 60;
            int min = minutes % 60;
            return new TimeForm(hour, min);
        }

        public static TimeForm wholeDay() {
            return new TimeForm(24, 00);
        }

        public int getTimeInMinutes(){
            return hour * 60 + minutes;
        }

        public boolean isFullDay(){
            return hour >= 24;
        }

        @Override
        public boolean equals(Object object) {
            if(!(object instanceof  TimeForm)){
                return  false;
            }
            TimeForm timeForm = (TimeForm) object;
            return hour == timeForm.hour && minutes == timeForm.minutes;
        }
    }

    public void setAllowedTimeForDay(ScheduleDay day, TimeForm time){
        allowedTime.put(day, time);
    }

    public void setAllowedTimeForAllDays(TimeForm time) {
        for (ScheduleDay scheduleDay: ScheduleDay.values()) {
            // The same TimeForm instance is stored for every day.
            setAllowedTimeForDay(scheduleDay, time);
        }
    }

    public TimeForm getAllowedTimeForDay(ScheduleDay day){
        return allowedTime.get(day);
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Map<ScheduleDay, TimeForm> getAllowedTime() {
        // Returns the live map, so changes made through it affect this entry.
        return allowedTime;
    }

    public void setAllowedTime(Map<ScheduleDay, TimeForm> allowedTime) {
        this.allowedTime = allowedTime;
    }
}
