// Stand-in for com.andraskindler.quickscroll.Scrollable (the QuickScroll library, not served by any registry).
package com.andraskindler.quickscroll;

/** What a list adapter tells QuickScroll: its index letters, where each starts, what to show. */
public interface Scrollable {

    /** The letters shown along the scroll bar, top to bottom. */
    String[] getAllSections();

    /** The list position of the first item under the given letter (or the nearest one before it). */
    int getPositionForSection(String section);

    /** The text of the popup while the list shows the given position. */
    String getIndicatorForPosition(int childposition, int groupposition);

    /** The position to scroll the list to for the given one. */
    int getScrollPosition(int childposition, int groupposition);

    /** Told when the finger leaves the bar after picking a section. */
    void onSectionChangeFinish();
}
