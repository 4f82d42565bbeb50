/*
 * Callback contract that AnalyticsReporter calls with already-prefixed analytics action and state
 * paths.
 */
package app.analytics;

public interface AnalyticsListener {
    void reportAnalyticsAction(String action);

    void reportAnalyticsState(String state);
}
