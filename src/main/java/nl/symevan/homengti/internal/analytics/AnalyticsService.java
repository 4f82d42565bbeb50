/*
 * Contract that each analytics sink implements to receive state and action strings that Analytics
 * has already prefixed.
 */
package nl.symevan.homengti.internal.analytics;

interface AnalyticsService {

    void reportState(String inState);

    void reportAction(String givenAction);

}
