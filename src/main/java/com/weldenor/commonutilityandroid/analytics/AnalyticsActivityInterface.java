package com.weldenor.commonutilityandroid.analytics;

/**
 * An activity that names its own analytics path, used as the first level of the tracked path.
 */
public interface AnalyticsActivityInterface {

    String getPath();
}
