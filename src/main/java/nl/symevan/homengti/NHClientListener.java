package nl.symevan.homengti;

import androidx.annotation.Keep;

/**
 * These are callbacks from the framework to the app. NHClient holds the listener only through a
 * weak reference.
 */
@Keep
public interface NHClientListener {
    /**
     * Method for informing that the Framework is closing
     */
    void frameworkFinished();

    /**
     * Method used to send an analytics event to the client
     *
     * @param event action event
     */
    void reportAnalyticsAction(String event);

    /**
     * Method used to send an analytics event to the client
     *
     * @param event state event
     */
    void reportAnalyticsState(String event);
}
