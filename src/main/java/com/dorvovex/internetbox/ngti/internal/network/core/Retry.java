/*
 * Counts retries for a caller that marks a retry with tryRetry or retryAndSleep and later checks
 * consumeRetryFlag. Starting from 2, the first two tryRetry calls return true, and the third takes
 * the count to -1 and returns false.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

// Tracks the remaining retry attempts and whether retrying was stopped.
public class Retry {
    private boolean retryPending;
    private int retriesLeft = 2;
    private boolean stopped;

    private final SleepStrategy sleepStrategy;

    public Retry(SleepStrategy sleepStrategy) {
        this.sleepStrategy = sleepStrategy;
    }

    /**
     * The pending flag is cleared whatever the answer, so a second call with no new tryRetry
     * returns false.
     */
    public boolean consumeRetryFlag() {
        boolean retry = retryPending && retriesLeft >= 0;
        retryPending = false;
        return retry;
    }

    public boolean tryRetry() {
        retryPending = true;
        retriesLeft--;
        return retriesLeft >= 0;
    }

    public boolean retryAndSleep() {
        boolean retry = tryRetry();
        // Sleeps even when the retry budget is spent, and only after the count has been updated.
        sleepStrategy.sleep();
        return retry;
    }

    public void reset() {
        stopped = false;
        retriesLeft = 2;
        retryPending = false;
    }

    /**
     * The next tryRetry after this drops the count to -1 and returns false; reset clears the stop
     * flag again.
     */
    public void abort() {
        retriesLeft = 0;
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }

    public interface SleepStrategy {
        void sleep();
    }

}
