package com.weldenor.commonutilityandroid.view.tabs;

/**
 * A tab page that adds a part to the analytics path of its tab; null adds nothing.
 */
public interface ExtraPathAnalyticsInterface {

    String getExtraPath();
}
