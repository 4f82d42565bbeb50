/*
 * A layout that shows the time elapsed since it was last made visible, refreshed by a repeating
 * task that writes HH:mm:ss into the bound timer text. On each real change, setVisibility starts
 * or stops the task and the optional dot, and timerRunning records which. Detaching kills the task
 * without clearing that flag, so reattaching restarts it while keeping the original start time.
 */
package com.weldenor.commonutilityandroid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class RecordTimerView extends LinearLayout {

    public View recordDot;
    public TextView recordTimer;

    public RecordTimerView(Context context) {
        super(context);
    }

    public RecordTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Views are bound after inflation, so recordTimer is null until then.
        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timerRunning) {
            // Counting goes on from the first start, not from zero.
            Date startTime = ((UpdateTimerTask) updateTimerTask).startTime;
            updateTimerTask.resetAndRun();
            ((UpdateTimerTask) updateTimerTask).startTime = startTime;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timerRunning) {
            updateTimerTask.kill();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        // Only a real change acts. Any non-GONE value, INVISIBLE included, resets and runs the
        // task, while GONE kills it.
        boolean notify = getVisibility() != visibility;
        if (notify) {
            super.setVisibility(visibility);
            if (visibility == GONE) {
                if (recordDot != null) {
                    recordDot.setVisibility(GONE);
                }
                updateTimerTask.kill();
                timerRunning = false;
            } else {
                if (recordDot != null) {
                    recordDot.setVisibility(VISIBLE);
                }
                updateTimerTask.resetAndRun();
                timerRunning = true;
            }
        }
    }

    /**
     * Set only by setVisibility; it survives detaching so that onAttachedToWindow knows to resume.
     */
    private boolean timerRunning;

    public KillableRunnable updateTimerTask;

    {
        updateTimerTask = new UpdateTimerTask();
    }

    public class UpdateTimerTask extends KillableRunnableOnUI {
        /**
         * Passed to the base task's constructor.
         */
        public static final int DELAY = 500;
        public static final String RECORD_TIMER_FORMAT = "HH:mm:ss";

        public SimpleDateFormat format = new SimpleDateFormat(RECORD_TIMER_FORMAT);
        public Date startTime;

        public UpdateTimerTask() {
            super(DELAY);
            // Formatting the elapsed milliseconds as a UTC time turns them into a duration; for
            // example, 3,725,000 ms shows as 01:02:05, and the hours wrap after 24.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void doWork() {
            // startTime must have been set by resetAndRun before the first run.
            long diffInMs = new Date().getTime() - startTime.getTime();
            Date date = new Date(diffInMs);
            String timerString = format.format(date);
            recordTimer.setText(timerString);
            // Schedules the next tick, so the display keeps updating until the task is killed.
            repeat();
        }

        @Override
        public void resetAndRun(long delay) {
            startTime = new Date();
            super.resetAndRun(delay);
        }
    }
}
