/*
 * Maps a day count to a service plan tier, each tier holding its own number of days.
 */
package com.weldenor.redisconnectionlibrary.models.data;

public enum DayBriefType {

    PREMIUM(31),
    BASIC(14),
    FREE(1);

    private int days;

    DayBriefType(int days) {
        this.days = days;
    }

    /**
     * Only 31, 14 and 1 match a tier; any other count, such as 7, returns null.
     */
    public static DayBriefType fromDays(int days) {
        DayBriefType ret = null;
        if (days == PREMIUM.days) {
            ret = PREMIUM;
        } else if (days == BASIC.days) {
            ret = BASIC;
        } else if (days == FREE.days) {
            ret = FREE;
        }

        return ret;
    }
}
