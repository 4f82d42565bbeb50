/*
 * Formats dates, times and durations as display text, taking localized words such as today,
 * yesterday and hour or minute labels from app string resources. The relative formatters compare
 * the date's calendar day with the current day and pick one of four forms: today, yesterday, a
 * weekday name or an absolute date. The 12-hour and 24-hour time formatters are shared static
 * instances, while the date patterns are built on each call. Only the 24-hour time form can be
 * parsed back into a Date.
 */
package com.dorvovex.internetbox.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.rules.WeekDay;

import app.common.base.ui.CalendarUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Shared by formatTime12h; the pattern gives a zero-padded hour from 01 to 12 plus the
     * locale's AM/PM marker, so 13:05 becomes 01:05 with the PM marker.
     */
    private static final SimpleDateFormat time12hFormat = new SimpleDateFormat("hh:mm a");
    private static final SimpleDateFormat time24hFormat = new SimpleDateFormat("HH:mm");

    /**
     * Monday-first week order for callers that list days; nothing in this class reads it.
     */
    public static final WeekDay[] weekDays = new WeekDay[] { WeekDay.MONDAY, WeekDay.TUESDAY, WeekDay.WEDNESDAY, WeekDay.THURSDAY, WeekDay.FRIDAY, WeekDay.SATURDAY, WeekDay.SUNDAY };

    /**
     * Follows the device's 12/24-hour user setting, read through the given context.
     */
    public static String formatTime(Date date, Context context) {
        if (DateFormat.is24HourFormat(context)) {
            return formatTime24h(date);
        } else {
            return formatTime12h(date);
        }
    }

    /**
     * Accepts only the HH:mm form, and the date fields of the result stay at the formatter's
     * defaults, so callers should use only its time fields.
     */
    public static Date parseTime24h(String date) throws ParseException {
        return time24hFormat.parse(date);
    }

    public static String formatTime24h(Date date) {
        return time24hFormat.format(date);
    }

    public static String formatTime12h(Date date) {
        return time12hFormat.format(date);
    }

    public static String formatDateRelative(Date date) {
        Date usedDate = new Date(date.getTime());
        Calendar usedDateCal = Calendar.getInstance();
        usedDateCal.setTime(usedDate);
        Calendar nowCal = Calendar.getInstance();
        if (CalendarUtils.isSameDay(usedDateCal, nowCal)) {
            return AppHolder.getString(R.string.text_Today);
        }

        // The day-of-year difference is only compared within one calendar year, so a date in the
        // previous year falls through to the absolute format even if it is only a day old, as with
        // a date on the last day of the year seen on the first.
        if (usedDateCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)) {
            int daysDiff = nowCal.get(Calendar.DAY_OF_YEAR) - usedDateCal.get(Calendar.DAY_OF_YEAR);
            // A difference of 1 gives Yesterday and 2 to 7 gives the weekday name, while 0 was
            // handled as today above and future dates fall through; for example, today at day 100
            // and a date at day 96 give 4 and that date's weekday name.
            if (daysDiff <= 7 && daysDiff > 0) {
                return daysDiff == 1 ? AppHolder.getString(R.string.text_Yesterday) :  WeekDay.fromCalendar(usedDateCal.get(Calendar.DAY_OF_WEEK)).getFullName();
            }
        }

        // Absolute fallback with a two-digit day, abbreviated month name and four-digit year.
        SimpleDateFormat dateFormat = new SimpleDateFormat( "dd. MMM yyyy" );
        return dateFormat.format(usedDate);
    }

    public static String formatDayMonth(Date date) {
        // Unpadded day and full month name, with no year.
        SimpleDateFormat dateFormat = new SimpleDateFormat( "d. MMMM" );
        return dateFormat.format(date);
    }

    /**
     * Uses the same day choice as formatDateRelative but appends the time to the Today, Yesterday
     * and weekday labels; the absolute-date fallback carries no time.
     */
    public static String formatDateTimeRelative(Date date) {
        Date usedDate = new Date(date.getTime());
        Calendar usedDateCal = Calendar.getInstance();
        usedDateCal.setTime(usedDate);
        Calendar nowCal = Calendar.getInstance();

        boolean isToday = CalendarUtils.isSameDay(usedDateCal, nowCal);
        // The time part is always 24-hour here, unlike formatTime, which follows the device
        // setting.
        SimpleDateFormat timeFormat = new SimpleDateFormat( "HH:mm" );
        String timePart = timeFormat.format(usedDate).toString();

        if (isToday) {
            return String.format("%s %s", AppHolder.getString(R.string.text_Today), timePart);
        }

        if (usedDateCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)) {
            int daysDiff = nowCal.get(Calendar.DAY_OF_YEAR) - usedDateCal.get(Calendar.DAY_OF_YEAR);
            if (daysDiff <= 7 && daysDiff > 0) {
                String dayName = daysDiff == 1 ? AppHolder.getString(R.string.text_Yesterday) :  WeekDay.fromCalendar(usedDateCal.get(Calendar.DAY_OF_WEEK)).getFullName();
                return String.format("%s %s", dayName, timePart);
            }
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat( "dd. MMM yyyy" );
        return dateFormat.format(usedDate);
    }

    /**
     * Compact variant: today shows only the time, and the weekday window shrinks to 3 days, so a
     * date 4 days back already shows as an absolute date.
     */
    public static String formatShortDateTimeRelative(Date date) {
        Date usedDate = new Date(date.getTime());
        Calendar usedDateCal = Calendar.getInstance();
        usedDateCal.setTime(usedDate);
        Calendar nowCal = Calendar.getInstance();

        boolean isToday = CalendarUtils.isSameDay(usedDateCal, nowCal);
        SimpleDateFormat timeFormat = new SimpleDateFormat( "HH:mm" );
        String timePart = timeFormat.format(usedDate).toString();

        if (isToday) {
            return timePart;
        }

        if (usedDateCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)) {
            int daysDiff = nowCal.get(Calendar.DAY_OF_YEAR) - usedDateCal.get(Calendar.DAY_OF_YEAR);
            if (daysDiff <= 3 && daysDiff > 0) {
                return daysDiff == 1 ? AppHolder.getString(R.string.text_Yesterday) :  WeekDay.fromCalendar(usedDateCal.get(Calendar.DAY_OF_WEEK)).getFullName();
            }
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat( "dd. MMM yyyy" );
        return dateFormat.format(usedDate);
    }

    /**
     * Null gives the not-available text. Integer division splits the seconds, so 3725 gives 1 hour
     * and 2 minutes (3725/60 = 62, and 62 % 60 = 2), with leftover seconds dropped. Zero hours
     * shows minutes only, so 59 seconds shows 0 minutes, and whole hours show hours only.
     */
    public static String formatDuration(Integer durationSec) {
        if (durationSec == null) {
            return AppHolder.getString(R.string.text_notAvailable);
        }
        int hours = (int) Math.floor(durationSec/3600);
        int min = (int) (Math.floor(durationSec/60) % 60);
        String formatHrMin = "%s" + AppHolder.getString(R.string.text_hr) + " %s" + AppHolder.getString(R.string.text_min);
        String formatMin = "%s" + AppHolder.getString(R.string.text_min);
        String formatHr = "%s" + AppHolder.getString(R.string.text_hr);
        if (hours == 0) {
            return String.format(formatMin, min);
        } else if (min == 0) {
            return String.format(formatHr, hours);
        } else {
            return String.format(formatHrMin, hours, min);
        }
    }
}
