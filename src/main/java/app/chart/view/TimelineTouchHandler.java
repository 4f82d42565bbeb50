/*
 * Turns horizontal drags on the chart into time-axis scrolling, followed by a short fling. A down
 * event records the anchor: the pointer x and the axis time. Each move sets the axis time from the
 * total displacement since down, and measures velocity from the last move. The up event animates a
 * further shift scaled by that velocity. Every step calls `setCurrentTime`, so scrolling stays
 * clamped to the axis range.
 */
package app.chart.view;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.weldenor.commonutilityandroid.log.Log;

public class TimelineTouchHandler {
    public long lastEventTime;
    public float downX;
    public float lastX;
    public long downChartTime;
    public double velocity;

    public TimeAxis timeAxis;
    public ChartViewController chart;
    public long scrollDelta;
    public ValueAnimator flingAnimator;

    /**
     * Consumes every event so the view keeps receiving the whole gesture.
     */
    public final View.OnTouchListener touchListener = (v, event) -> {
        handleTouch(event);
        return true;
    };

    public void setTimeAxis(TimeAxis timeAxis) {
        this.timeAxis = timeAxis;
    }

    public void setChart(ChartViewController chart) {
        this.chart = chart;
    }


    public void handleTouch(MotionEvent event) {
        final float x = event.getX();
        long now = System.currentTimeMillis();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Stops a running fling so it cannot overwrite the time being grabbed.
                if (flingAnimator != null) {
                    flingAnimator.cancel();
                }
                scrollDelta = 0;
                velocity = 0;
                downX = x;
                downChartTime = timeAxis.currentTime;
                lastEventTime = System.currentTimeMillis();
                lastX = x;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                double direction = x - downX;
                double coordDelta = x - lastX;
                // Uses displacement since down, not since the last move, so rounding in
                // `pixelsToTime` does not build up across moves.
                scrollDelta = timeAxis.pixelsToTime((int)direction, true);
                if (now > lastEventTime) {
                    // Velocity is in pixels per millisecond; it is skipped when two events share a
                    // millisecond, to avoid dividing by zero.
                    velocity = coordDelta / (now - lastEventTime);
                }
                // Dragging right gives a positive delta and moves the chart back in time.
                timeAxis.setCurrentTime(downChartTime - scrollDelta);

                lastEventTime = now;
                lastX = x;

                chart.invalidate();
                break;
            }
            case MotionEvent.ACTION_UP: {
                velocity = Math.abs(velocity);
                // Speed is capped at 3; the direction comes from the sign of `scrollDelta`, not
                // from `velocity`.
                velocity = velocity > 3 ? 3 : velocity;

                flingAnimator = ValueAnimator.ofFloat(0, 1);
                final long time = timeAxis.currentTime;
                flingAnimator.addUpdateListener(animation -> {
                    float val = (float) animation.getAnimatedValue();
                    // Over 200 ms this shifts by up to `scrollDelta` times the speed beyond the
                    // release time.
                    timeAxis.setCurrentTime((long) (time - scrollDelta * velocity * val));
                    chart.invalidate();
                });
                flingAnimator.setDuration(200);
                flingAnimator.start();

                Log.d(this, "<ENCODED>hrazSmdpob13tq2+fVgv5RAkpV+25xDCf/AoUPvq4ZMv3kf/LzmJl96wHsYmk/Oz</ENCODED>" + velocity);
                break;
            }
        }
    }
}
