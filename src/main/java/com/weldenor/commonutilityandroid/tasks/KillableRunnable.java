/*
 * Runs the abstract doWork either on one background scheduler shared by all instances or, in ALL
 * mode, on the main thread through a shared Handler. run skips the call when the task is killed or
 * already running, calls doWork under the object's lock, and in PART mode posts runOnUIThreadPart
 * to the main thread. It reschedules itself only if repeat was asked for during that run and
 * repeatDelay is positive. kill and resetAndRun queue their work on the same single-thread worker,
 * so they take effect in the order they were called. resetAndRun waits on the monitor that run
 * notifies when it finishes.
 */
package com.weldenor.commonutilityandroid.tasks;

import android.os.Handler;
import android.os.Looper;

import com.weldenor.commonutilityandroid.log.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Utility to run/repeat tasks with restart/kill the timer on demand.
 *
 */
@Deprecated
public abstract class KillableRunnable implements Runnable {
    public static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    public static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * NONE and PART schedule runs on worker, while ALL posts them to the main-thread handler.
     */
    public RunOnUIThread runOnUIThread = RunOnUIThread.NONE;
    /**
     * Holds the last worker scheduling and stays null in ALL mode, where cancel removes handler
     * callbacks instead.
     */
    public ScheduledFuture schedule;
    /**
     * True only inside run's locked block; resetAndRun reads it to decide whether to give up or
     * wait.
     */
    public boolean isRunning;
    public long repeatDelay;
    public boolean isKilled;
    /**
     * One-shot request set through repeat() during a run and cleared once the next run is
     * scheduled.
     */
    public boolean repeat;
    public boolean isStarted;

    public KillableRunnable() {
    }

    public KillableRunnable(long repeatDelay) {
        this.repeatDelay = repeatDelay;
    }

    private void cancel() {
        if (runOnUIThread.equals(RunOnUIThread.ALL)) {
            handler.removeCallbacks(this);
        } else {
            if (schedule != null) {
                // Passing false lets a run already in progress finish; only a pending run is
                // dropped.
                schedule.cancel(false);
            }
        }
    }

    /**
     * Delay is in milliseconds. Both paths schedule this object itself, so each later run passes
     * through run's guards.
     */
    private void execute(long delay) {
        if (runOnUIThread.equals(RunOnUIThread.ALL)) {
            handler.postDelayed(this, delay);
        } else {
            schedule = worker.schedule(this, delay, TimeUnit.MILLISECONDS);
        }
    }


    public boolean isKilled() {
        return isKilled;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public boolean isStarted() {
        return isStarted;
    }

    /**
     * Only blocks later runs; a doWork already in progress finishes and may still reschedule
     * itself. A reset asked for before the kill, still waiting on the worker, is killed there
     * after it (it would otherwise run the task again).
     */
    public void kill() {
        isKilled = true;
        isStarted = false;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                cancel();
                isKilled = true;
                isStarted = false;
            }
        });
    }

    /**
     * Has an effect only while a run is in progress, typically from inside doWork; calls at other
     * times are ignored.
     */
    public void repeat() {
        if (isRunning) {
            this.repeat = true;
        }
    }

    public void repeat(long delay) {
        repeat();
        // The delay is stored even when the request was ignored. For example, repeat(500) from
        // doWork schedules the next run 500 ms later, while repeat(0) sets the flag but
        // shouldRepeat rejects it.
        this.repeatDelay = delay;
    }

    public void resetAndRun() {
        resetAndRun(0);
    }

    public final void run() {
        // Drops a run that arrives after kill, or while another run is still inside the locked
        // block.
        if (isKilled || isRunning) {
            return;
        }
        isStarted = true;
        synchronized (this) {
            isRunning = true;
            Log.d(this, "<ENCODED>r43gl7FM74Rx9FmoALA9qaNMAkm+zuu10CFCSm5DFz4=</ENCODED>");
            doWork();
            // The hook is posted and not awaited, so it may run after the next run has already
            // been scheduled.
            if (runOnUIThread.equals(RunOnUIThread.PART)) {
                handler.post(this::runOnUIThreadPart);
            }
            if (shouldRepeat()) {
                execute(repeatDelay);
                repeat = false;
            } else {
                isStarted = false;
            }
            isRunning = false;
            Log.v(this, "<ENCODED>LFKLwxy9mBIXk1e5YO57mLpOLuLd1Temz0gQ4QSb61Y=</ENCODED>");
            // Wakes up a pending resetAndRun waiting for this run to finish.
            notify();
        }
    }

    protected abstract void doWork();

    public void runOnUIThreadPart() {

    }

    /**
     * Unlike resetAndRun, this cancels nothing and leaves isKilled unchanged, so a killed task
     * stays stopped.
     */
    public void startTask(long delay) {
        execute(delay);
    }

    /**
     * With zero delay and a run in progress it gives up, since that run counts as the immediate
     * one. Otherwise it waits for the run to end, then schedules a fresh one.
     */
    public void resetAndRun(final long delay) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                Log.v(this, "<ENCODED>ysbvlxxd6pH6Xk3oGaq5tp0E/R0CD9/U9LTs+Qyl1wDJA/7ZpVgdQ3HZbgsOmNeS</ENCODED>");
                cancel();
                synchronized (KillableRunnable.this) {
                    if (isRunning && delay == 0) {
                        return;
                    }
                    // Looping guards against spurious wakeups; an interrupt is only logged and the
                    // wait goes on.
                    while (isRunning) {
                        try {
                            Log.v(this, "<ENCODED>CoH7wv6jtD05cD/Eea0YA7Jth63BZgzuvh1dXoDSG2yY2pNvJGgZeCix87iC8+nZ</ENCODED>");
                            KillableRunnable.this.wait();
                        } catch (InterruptedException e) {
                            Log.v(this, "<ENCODED>2sA9NmfAAmd4etgTsjyCBdctJfDIyf+HWjiHD5s5A0YRe9Eba9/6kGNVLgECOETV</ENCODED>");
                        }
                    }
                    Log.v(this, "<ENCODED>k2MNkhmiqlkM1T9GisPI2cha+DnRwMCM9k8YbwoWAdI=</ENCODED>");
                    // Removes any run that the just-finished run rescheduled while this one was
                    // waiting.
                    cancel();
                    isStarted = true;
                    // Clearing the flag lets a reset bring a killed task back.
                    isKilled = false;
                    execute(delay);
                }
            }
        });
    }

    private boolean shouldRepeat() {
        // A repeatDelay of 0 never reschedules, even if a repeat was requested.
        return repeat && repeatDelay > 0;
    }

    protected enum RunOnUIThread {
        NONE, PART, ALL
    }
}
