/*
 * Defines the time scales a chart can show. Each carries a date pattern, a range, a calendar field
 * number and a step count. Each also carries minimum, label and maximum intervals in milliseconds.
 * A null range or maximum interval marks a scale without one: ALL has neither, and MONTHS has no
 * maximum.
 */
package app.chart.axis.scale;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public enum TimeScale {

    HOUR_OF_THE_DAY("HH:mm",
            TimeUnit.DAYS.toMillis(1),
            5,
            6,
            TimeUnit.HOURS.toMillis(6),
            TimeUnit.MINUTES.toMillis(10),
            TimeUnit.MINUTES.toMillis(61)),

    DAY_OF_WEEK("EEEEE",
            TimeUnit.DAYS.toMillis(6),
            7,
            1,
            TimeUnit.DAYS.toMillis(1),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.HOURS.toMillis(2)),

    DAY_OF_MONTH("dd",
            TimeUnit.DAYS.toMillis(29),
            11,
            3,
            TimeUnit.DAYS.toMillis(3),
            TimeUnit.HOURS.toMillis(6),
            TimeUnit.HOURS.toMillis(6)),

    MONTHS("MMM",
            TimeUnit.DAYS.toMillis(304),
            6,
            2,
            TimeUnit.DAYS.toMillis(58),
            TimeUnit.DAYS.toMillis(1),
            null),

    ALL("MMM y",
            null,
            4,
            1,
            TimeUnit.DAYS.toMillis(0),
            TimeUnit.HOURS.toMillis(3),
            null);

    /**
     * Built with an empty pattern that the constructor replaces; Locale.ENGLISH keeps day and
     * month names in English whatever the device language.
     */
    public final SimpleDateFormat formatter = new SimpleDateFormat("", Locale.ENGLISH);
    public final int calendarField;
    public final long labelInterval;
    public final Long maxInterval;
    /**
     * Not final, and enum constants are single shared instances, so changing range, stepCount or
     * minInterval affects every user of that scale.
     */
    public Long range;
    public int stepCount;
    public long minInterval;

    TimeScale(String pattern,
              Long range,
              int calendarField,
              int stepCount,
              long minInterval,
              long labelInterval,
              Long maxInterval) {
        this.formatter.applyPattern(pattern);
        this.range = range;
        this.calendarField = calendarField;
        this.stepCount = stepCount;
        this.minInterval = minInterval;
        this.labelInterval = labelInterval;
        this.maxInterval = maxInterval;
        // The default zone is read once when the enum initializes, so later changes to it don't
        // reach these formatters.
        this.formatter.setTimeZone(TimeZone.getDefault());
    }
}
