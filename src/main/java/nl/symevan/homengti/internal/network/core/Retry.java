package nl.symevan.homengti.internal.network.core;

/**
 * Simple retry limiter.
 */
class Retry {

  private final SleepStrategy sleepStrategy;
  private boolean retryPending;
  private boolean aborted;
  /**
   * Two retries per cycle; reset restores this count.
   */
  private int retriesLeft = 2;

  Retry(SleepStrategy sleepStrategy) {
    this.sleepStrategy = sleepStrategy;
  }

  /**
   * Clears the pending flag even when it returns false, so a second call with no new schedule in
   * between returns false.
   */
  boolean takeRetry() {
    // returns true if we can proceed with a retry
    boolean retry = retryPending && retriesLeft >= 0;
    retryPending = false;
    return retry;
  }

  /**
   * Returns false if out of retries, true if retry can be scheduled
   */
  boolean scheduleRetry() {
    retryPending = true;
    retriesLeft--;
    return retriesLeft >= 0;
  }

  /**
   * Schedules a retry, then sleeps; returns false if out of retries, true if retry can be scheduled
   */
  boolean retryAndSleep() {
    boolean ret = scheduleRetry();
    sleepStrategy.sleep();
    return ret;
  }

  public void reset() {
    aborted = false;
    retriesLeft = 2;
    retryPending = false;
  }

  /**
   * retriesLeft becomes 0, so the next scheduleRetry returns false. A retry already pending can
   * still be taken once.
   */
  public void abort() {
    retriesLeft = 0;
    aborted = true;
  }

  boolean isAborted() {
    return aborted;
  }

  interface SleepStrategy {
    void sleep();
  }
}
