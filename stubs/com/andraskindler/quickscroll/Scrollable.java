// Stand-in for com.andraskindler.quickscroll.Scrollable (the QuickScroll library, not served by any registry).
package com.andraskindler.quickscroll;

/** What a list adapter tells QuickScroll: its index letters and where each one starts. */
public interface Scrollable {

    /** The letters shown along the scroll bar, top to bottom. */
    String[] getIndicators();

    /** The list position of the first item under the given letter. */
    int getPositionForIndicator(String indicator);

    /** The position to scroll the list to for a target position, given the finger's move in pixels. */
    int getScrollPosition(int childPosition, int yMove);
}
