package com.weldenor.commonutilityandroid.analytics;

/**
 * The application that sends the analytics hits; it tells which gateway the user is on.
 */
public interface AnalyticsClientInterface {

    String getAnalyticsGatewayType();
}
