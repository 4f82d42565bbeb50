/*
 * Guest WLAN timer choices, each holding an hour count as text and a string resource for its
 * label. That text is what toString returns, what toSeconds parses, and what
 * getGuestWLANTimerByName matches.
 */
package com.dorvovex.internetbox.model;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.concurrent.TimeUnit;

public enum GuestWLANTimer {
    ACTIVE_6_H("6", R.string.guest_wlan_timer_6),
    ACTIVE_24_H("24", R.string.guest_wlan_timer_24),
    DISABLED("0", R.string.guest_wlan_timer_continuous);

    public String name;
    public int localisedStringId;

    GuestWLANTimer(String name, int localisedStringId) {
        this.name = name;
        this.localisedStringId = localisedStringId;
    }

    @Override
    public String toString() {
        return name;
    }

    public String getLocalisedString() {
        // The label is looked up through AppHolder on every call, so it follows the app's current
        // strings.
        return AppHolder.getString(localisedStringId);
    }

    public long toSeconds() {
        // "24" gives 24 × 3600 = 86400 seconds, and DISABLED's "0" gives 0.
        return TimeUnit.HOURS.toSeconds(Long.parseLong(name));
    }

    public static GuestWLANTimer getGuestWLANTimerByIndex(int index) {
        // Indexes follow declaration order (0 is six hours, 1 is 24 hours, 2 is DISABLED); any
        // other index throws ArrayIndexOutOfBoundsException.
        return GuestWLANTimer.values()[index];
    }

    public static GuestWLANTimer getGuestWLANTimerByName(String timerName) {
        if (timerName.equals("6")) {
            return ACTIVE_6_H;
        } else if (timerName.equals("24")) {
            return ACTIVE_24_H;
        } else if (timerName.equals("0")) {
            return DISABLED;
        } else {
            // Text other than "6", "24" or "0" gives null, so callers must check the result.
            return null;
        }
    }
}
