/*
 * Formats dates and times for display: clock times in 12- or 24-hour form, relative labels such as
 * today, yesterday or a weekday name, plain dates, and durations. The three relative formatters
 * use one scheme. The same calendar day comes first, then a short same-year look-back measured by
 * day-of-year difference, then a fixed day-month-year pattern. Localized words come from string
 * resources through AppHolder.
 */
package app.ui;

import android.content.Context;
import android.text.format.DateFormat;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.rules.WeekDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Utility class for time formatting functions.
 */
public class TimeFormatUtils
{
    /**
     * hh with a gives a 12-hour clock, so 14:05 formats as 02:05 PM in an English locale.
     */
    public static final SimpleDateFormat TIME_12H_FORMAT = new SimpleDateFormat("hh:mm a");

    public static final SimpleDateFormat TIME_24H_FORMAT = new SimpleDateFormat("HH:mm");

    public static final WeekDay[] WEEK_DAYS = new WeekDay[]
            {
                    WeekDay.MONDAY, WeekDay.TUESDAY, WeekDay.WEDNESDAY, WeekDay.THURSDAY,
                    WeekDay.FRIDAY, WeekDay.SATURDAY, WeekDay.SUNDAY
            };

    /**
     * Follows the device's 12- or 24-hour setting for the given context.
     */
    public static String formatTime(Date date, Context context)
    {
        if (DateFormat.is24HourFormat(context))
        {
            return formatTime24h(date);
        }
        else
        {
            return formatTime12h(date);
        }
    }

    /**
     * Same-day dates give the Today string plus HH:mm, and one day back gives the Yesterday string
     * plus HH:mm. Two to seven days back in the same year give the weekday name plus HH:mm. Future
     * days, dates eight or more days back, and dates in another year give the full date without a
     * time, so 31 Dec seen on 2 Jan shows as a date.
     */
    public static String formatRelativeDateTime(Date date)
    {
        Date dateCopy = new Date(date.getTime());
        String timeFormat = new SimpleDateFormat("HH:mm").format(dateCopy).toString();
        String relativeDate;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateCopy);
        Calendar now = Calendar.getInstance();

        // isSameDay compares era, year and day of year, so the time of day is ignored.
        boolean sameDay = DateUtils.isSameDay(calendar, now);

        if (sameDay)
        {
            relativeDate = AppHolder.getString(R.string.Today) + " " + timeFormat;
        }
        else if (calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) <= 7 && now.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) > 0)
        {
            boolean yesterday;

            yesterday = now.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) == 1;

            if (yesterday)
            {
                relativeDate = AppHolder.getString(R.string.Yesterday) + " " + timeFormat;
            }
            else
            {
                WeekDay weekDay = WeekDay.fromCalendar(calendar.get(Calendar.DAY_OF_WEEK));
                relativeDate = weekDay.getFullName() + " " + timeFormat;
            }
        }
        else
        {
            SimpleDateFormat format = new SimpleDateFormat("dd. MMM yyyy");
            relativeDate = format.format(dateCopy);
        }

        return relativeDate;
    }

    /**
     * Uses the same rules as formatRelativeDateTime but returns only the day label, without a
     * time.
     */
    public static String formatRelativeDate(Date date)
    {
        Date dateCopy = new Date(date.getTime());
        String relativeDate;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateCopy);
        Calendar now = Calendar.getInstance();

        boolean sameDay = DateUtils.isSameDay(calendar, now);

        if (sameDay)
        {
            relativeDate = AppHolder.getString(R.string.Today);
        }
        else if (calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) <= 7 && now.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) > 0)
        {
            boolean yesterday;

            yesterday = now.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) == 1;

            if (yesterday)
            {
                relativeDate = AppHolder.getString(R.string.Yesterday);
            }
            else
            {
                WeekDay weekDay = WeekDay.fromCalendar(calendar.get(Calendar.DAY_OF_WEEK));
                relativeDate = weekDay.getFullName();
            }
        }
        else
        {
            SimpleDateFormat format = new SimpleDateFormat("dd. MMM yyyy");
            relativeDate = format.format(dateCopy);
        }

        return relativeDate;
    }

    /**
     * Same-day dates show only HH:mm, and the look-back window is three days instead of seven. For
     * example, two days back gives the weekday name and five days back gives the full date.
     */
    public static String formatRelativeTime(Date date)
    {
        String relativeDate;

        Date dateCopy = new Date(date.getTime());
        String timeFormat = new SimpleDateFormat("HH:mm").format(dateCopy).toString();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateCopy);
        Calendar now = Calendar.getInstance();

        boolean sameDay = DateUtils.isSameDay(calendar, now);

        if (sameDay)
        {
            relativeDate = timeFormat;
        }
        else if (calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) <= 3 && now.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) > 0)
        {
            boolean yesterday;

            yesterday = now.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) == 1;

            if (yesterday)
            {
                relativeDate = AppHolder.getString(R.string.Yesterday);
            }
            else
            {
                WeekDay weekDay = WeekDay.fromCalendar(calendar.get(Calendar.DAY_OF_WEEK));
                relativeDate = weekDay.getFullName();
            }
        }
        else
        {
            SimpleDateFormat format = new SimpleDateFormat("dd. MMM yyyy");
            relativeDate = format.format(dateCopy);
        }

        return relativeDate;
    }

    public static String formatTime12h(Date date)
    {
        return TIME_12H_FORMAT.format(date);
    }

    public static String formatTime24h(Date date)
    {
        return TIME_24H_FORMAT.format(date);
    }

    /**
     * Parses 24-hour strings such as 07:30. The result is that time on the epoch date in the
     * default time zone.
     */
    public static java.util.Date parseTime(String timeFormat24h) throws ParseException
    {
        return TIME_24H_FORMAT.parse(timeFormat24h);
    }

    public static String formatDayMonth(Date date)
    {
        SimpleDateFormat df = new SimpleDateFormat("d. MMMM");
        return df.format(date);
    }

    /**
     * A null value means no duration and yields the off string. Otherwise integer division splits
     * the seconds into whole hours and leftover minutes, dropping any remaining seconds. For
     * example, 5400 gives 1 with the hours suffix and 30 with the minutes suffix, 7200 gives 2
     * with the hours suffix only, and 90 gives 1 with the minutes suffix.
     */
    public static String formatDuration(Integer seconds)
    {
        String result;

        if (seconds == null)
        {
            result = AppHolder.getString(R.string.off);
        }
        else
        {
            int hours = (int) Math.floor(seconds / 3600);
            int minutes = (int) (Math.floor(seconds / 60) % 60);
            String durationFormatHours = "%s" + AppHolder.getString(R.string.DurationHoursShort);
            durationFormatHours += " %s" + AppHolder.getString(R.string.DurationMinutesShort);
            String durationFormatMinutes = "%s" + AppHolder.getString(R.string.DurationMinutesShort);
            String durationFormatSeconds = "%s" + AppHolder.getString(R.string.DurationHoursShort);

            if (hours == 0)
            {
                result = String.format(durationFormatMinutes, minutes);
            }
            else if (minutes == 0)
            {
                result = String.format(durationFormatSeconds, hours);
            }
            else
            {
                result = String.format(durationFormatHours, hours, minutes);
            }
        }

        return result;
    }
}
