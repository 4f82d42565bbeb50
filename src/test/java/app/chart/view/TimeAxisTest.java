/*
 * Checks that a time axis on the whole-series scale puts its range start a whole number of minimum
 * intervals after the series start. The scale's formatter zone, range and minimum interval and the
 * axis layout are static and shared, so the test saves them, overrides them for the run and
 * restores them in the finally block.
 */
package app.chart.view;

import static org.junit.Assert.assertEquals;

import app.chart.axis.AxisLayout;
import app.chart.axis.scale.TimeScale;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TimeAxisTest {

    @Test
    public void allTicksFallOnWholeStepsFromTheSeriesStart() {
        // These four values are shared with every other test, which is why each is put back in
        // finally even when the assertion fails.
        TimeZone zone = TimeScale.ALL.formatter.getTimeZone();
        Long range = TimeScale.ALL.range;
        long minInterval = TimeScale.ALL.minInterval;
        AxisLayout config = ChartViewController.config;
        try {
            // A one-hour zone offset and a 7-hour step, which does not divide a day, make a start
            // aligned to calendar boundaries differ from one aligned to whole steps from the
            // series start.
            TimeScale.ALL.formatter.setTimeZone(TimeZone.getTimeZone("GMT+01:00"));
            TimeScale.ALL.range = TimeUnit.DAYS.toMillis(10);
            TimeScale.ALL.minInterval = TimeUnit.HOURS.toMillis(7);
            ChartViewController.config = AxisLayout.create();
            ChartViewController.config.remainingWidth = 1000;
            ChartViewController.config.labelX = 0;

            TimeAxis time = new TimeAxis();
            time.setUnit(TimeScale.ALL);
            // Day 20000 after the epoch is a UTC midnight; the series spans 30 days and the
            // current time sits 12 days in.
            long start = TimeUnit.DAYS.toMillis(20000);
            time.setRange(start, start + TimeUnit.DAYS.toMillis(30));
            time.setCurrentTime(start + TimeUnit.DAYS.toMillis(12));

            // With the 7-hour step, a range start 84 hours after the series start passes and one
            // 85 hours after fails.
            assertEquals(0, (time.getRangeStart() - start) % TimeScale.ALL.minInterval);
        } finally {
            TimeScale.ALL.formatter.setTimeZone(zone);
            TimeScale.ALL.range = range;
            TimeScale.ALL.minInterval = minInterval;
            ChartViewController.config = config;
        }
    }
}
