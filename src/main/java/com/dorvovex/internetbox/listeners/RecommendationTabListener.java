/*
 * Callbacks reporting that tabs were cleared, selected, scrolled to or closed, by position.
 */
package com.dorvovex.internetbox.listeners;

public interface RecommendationTabListener {
    void onTabsCleared();
    void onTabSelected(int selected);
    void onTabScrolled(int position);
    void onTabClosed(int index);
}
