/*
 * Maps chart timestamps to screen positions and back for a horizontally scrolling time chart, in
 * steps set by the current TimeScale. A "now" value (`currentTime` plus `offset`) sits at a fixed
 * pixel position: half the remaining width plus the label X. `getViewportStart` derives the
 * left-edge time from it, and `timeToX`, `mapToPoint` and `getRangeStart` all build on that.
 * `setRange` must run before scrolling, because `setCurrentTime` clamps to `startTime`..`endTime`.
 * Every pixel conversion reads the static `ChartViewController.config`, so `isNotReady` should be
 * checked first.
 */
package app.chart.view;

import android.graphics.Point;
import android.graphics.Rect;

import app.chart.axis.scale.TimeScale;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeAxis {

    public TimeScale unit = TimeScale.HOUR_OF_THE_DAY;
    public Date scratchDate = new Date();
    public Date displayDate = new Date();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("E dd.MM.yy HH:mm", Locale.ENGLISH);

    public int unitCount = 2;

    public long startTime;
    public long endTime;

    /**
     * Kept inside `startTime`..`endTime` by `setCurrentTime`; `displayDate` and `calendar` always
     * mirror it.
     */
    public long currentTime;
    /**
     * Added to `currentTime` by `getNowWithOffset` without clamping, so it can shift the viewport
     * past the range ends.
     */
    public long offset = 0;

    public final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());

    public ChartsDataController chart;

    public TimeAxis() {
        currentTime = System.currentTimeMillis();
    }

    public void setChart(ChartsDataController chart) {
        this.chart = chart;
    }

    public String formatDisplayDate() {
        return dateFormat.format(displayDate);
    }

    /**
     * Returns the time of the first grid line at or before the viewport start, aligned differently
     * per scale; scales not listed in the switch get 0.
     */
    public long getRangeStart() {
        long viewportStart = getViewportStart();
        switch (unit) {
            case ALL: {
                // Aligns to a grid anchored at `startTime`, not at local midnight: with
                // `minInterval` 1000 and `viewportStart - startTime` of 2500, the start moves back
                // 500.
                long delta = viewportStart - startTime;
                long s = delta % unit.minInterval;
                return viewportStart - s;
            }
            case MONTHS: {
                // Month grids ignore the viewport and are anchored on the month containing "now".
                long start = startOfMonth(getNowWithOffset());

                Calendar calendar = toCalendar(start);
                int month = calendar.get(Calendar.MONTH) + 1;
                // `Calendar.MONTH` is zero-based, hence the +1; an even 1-based month steps back
                // one so the grid starts on an odd month.
                boolean nextMonth = month % 2 == 0;
                if (nextMonth) {
                    calendar.add(Calendar.MONTH, -1);
                }
                // Moves back (ceil(calendarField/2) - 1) steps. With `calendarField` 6 and
                // `stepCount` 2 that is (3 - 1) * 2 = 4 months.
                calendar.add(Calendar.MONTH, -((((int) Math.ceil(unit.calendarField / 2d)) - 1) * unit.stepCount));
                return calendar.getTimeInMillis();
            }
            case DAY_OF_WEEK:
            case DAY_OF_MONTH:
            case HOUR_OF_THE_DAY:
                // Subtracts the remainder from `snapToStep`, landing on a local-time boundary of
                // `minInterval`.
                return viewportStart - snapToStep(viewportStart);
        }

        return 0;
    }

    public TimeScale getUnit() {
        return unit;
    }

    public final Calendar toCalendar(long time) {
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        c.setTimeInMillis(time);
        return c;
    }

    public String formatDate(long time) {
        scratchDate.setTime(time);
        return unit.formatter.format(scratchDate);
    }

    public int getTimeZoneOffset(long time) {
        return unit.formatter.getTimeZone().getOffset(time);
    }

    public void setCurrentTime(long time) {
        currentTime = clampToRange(time);
        displayDate.setTime(currentTime);
        calendar.setTime(displayDate);
    }

    public void setUnit(TimeScale unit) {
        this.unit = unit;
    }

    /**
     * Linear map: the viewport start lands at `getCurrentValue()`, and the viewport end lands
     * `remainingWidth` pixels further right.
     */
    public int timeToX(long time) {
        long delta = time - getViewportStart();

        float fraction = (float) delta / unit.range;
        return (int) (ChartViewController.config.getCurrentValue() + ChartViewController.config.remainingWidth.intValue() * fraction);
    }

    /**
     * Shifts to local time using the zone offset at `currentTime` before taking the remainder, so
     * steps align to local clock boundaries. For example, if `minInterval` were 3,600,000 and
     * `time` plus the offset were 7,250,000, the result is 50,000.
     */
    public long snapToStep(long time) {
        int tzOffset = getTimeZoneOffset(currentTime);
        long offset = time + tzOffset;
        return offset % unit.minInterval;
    }

    public boolean isNotReady() {
        return unit == null || ChartViewController.config == null;
    }

    public void setRange(long startTime, long currentTime) {
        this.startTime = startTime;
        this.endTime = currentTime;

        setCurrentTime(currentTime);
    }

    public long getViewportEnd() {
        return getViewportStart() + unit.range;
    }

    public long getViewportStart() {
        // Subtracts the time spanned by half the width plus the label X, which puts "now" at that
        // pixel distance from the left edge.
        long originOffset = (long) (ChartViewController.config.remainingWidth.intValue() * 0.5);
        long labelOffset = ChartViewController.config.labelX.intValue();
        long offset = pixelsToTime((int)originOffset, false);
        long labelOffsetVal = pixelsToTime((int)labelOffset, false);
        long nowWithOffset = getNowWithOffset();
        return nowWithOffset - offset - labelOffsetVal;
    }

    public long clampToRange(long val) {
        // The upper bound is tested first, so if `startTime` exceeded `endTime`, every value would
        // come back as `endTime`.
        if (val > endTime) {
            return endTime;
        }
        if (val < startTime) {
            return startTime;
        }
        return val;
    }

    /**
     * Moves `val` by one step of the current scale; a negative `direction` moves back. `ALL` adds
     * a fixed `minInterval` instead of a calendar field.
     */
    public long addUnits(long val, int direction) {
        Calendar c = toCalendar(val);
        switch (unit) {
            case HOUR_OF_THE_DAY:
                c.add(Calendar.HOUR, unit.stepCount * direction);
                break;
            case DAY_OF_MONTH:
                c.add(Calendar.DAY_OF_MONTH, unit.stepCount * direction);
                break;
            case DAY_OF_WEEK:
                c.add(Calendar.DAY_OF_WEEK, unit.stepCount * direction);
                break;
            case MONTHS:
                c.add(Calendar.MONTH, unit.stepCount * direction);
                break;
            case ALL:
                c.setTimeInMillis(val + unit.minInterval * direction);
                break;
        }

        return c.getTimeInMillis();
    }

    public final long startOfMonth(long time) {
        Calendar c = toCalendar(time);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        return c.getTimeInMillis();
    }

    public Point mapToPoint(Point point, double value, long time) {
        long delta = time - getViewportStart();
        float fraction = (float)delta / unit.range;


        Rect axisFrame = ChartViewController.config.barFrame;
        int x = (int) (ChartViewController.config.getCurrentValue() + ChartViewController.config.remainingWidth.intValue() * fraction);
        point.x = x;

        // Reserves a band at the top equal to `topPadding`/max of the frame height, so the maximum
        // value plots below the frame top.
        double h = (chart.getChartValueTypeData().topPadding / chart.getMaxVal()) * axisFrame.height();
        double vFraction = (value - chart.getMinVal()) / (chart.getMaxVal() - chart.getMinVal());
        // Screen y grows downward, so the minimum value sits at `axisFrame.bottom`.
        int y = (int) (axisFrame.bottom - (axisFrame.height() - h) * vFraction);
        point.y = y;

        return point;
    }

    public final long getNowWithOffset() {
        return currentTime + offset;
    }

    /**
     * With `barsOnly` the bar frame width is the divisor, otherwise the remaining width: 100 of
     * 400 pixels gives a quarter of `unit.range`.
     */
    public long pixelsToTime(int pixels, boolean barsOnly) {
        int totalWidth = barsOnly ? ChartViewController.config.barFrame.width() : ChartViewController.config.remainingWidth.intValue();
        return (long) (unit.range * ((double)pixels / totalWidth));
    }
}
