/*
 * Checks three text formatters of BaseTextUtils against fixed inputs: millisecond timers, MAC
 * address formatting and minute durations.
 */
package com.weldenor.commonutilityjava.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BaseTextUtilsTest {

    @Test
    public void timerShowsHoursOnlyWhenThereAreAny() {
        assertEquals("5:07", BaseTextUtils.msToTimer(307_000));
        // -3,723,000 ms is 1 h 2 min 3 s, so the hours field appears and the minus sign leads.
        assertEquals("-1:02:03", BaseTextUtils.msToTimer(-3_723_000));
    }

    @Test
    public void macAddressGetsColonsBetweenPairs() {
        // The input has 14 hex digits, but only the first six pairs come out; null gives an empty
        // string.
        assertEquals("00:11:22:33:44:55", BaseTextUtils.prepareMacAddress("001122334455ff"));
        assertEquals("", BaseTextUtils.prepareMacAddress(null));
    }

    @Test
    public void durationInMinutesReadsAsHoursAndMinutes() {
        assertEquals("2 h", BaseTextUtils.getTimeToHours(120));
        // 90 minutes keeps its minutes part, while 120 minutes drops a zero minutes part entirely.
        assertEquals("1 h 30 min", BaseTextUtils.getTimeToHours(90));
    }
}
