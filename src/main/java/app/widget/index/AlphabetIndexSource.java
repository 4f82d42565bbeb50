package app.widget.index;

import com.andraskindler.quickscroll.Scrollable;

/**
 * What a sectioned list gives the alphabet index beside it: the letters of the index, the list
 * position where a letter's section starts, the position to scroll to and the title of the
 * section at a position. The index bar (QuickScroll) reads these through its Scrollable calls.
 */
public interface AlphabetIndexSource extends Scrollable {

    String[] getAlphabet();

    int positionForKey(String key);

    int getSpan(int position, int maxSpan);

    String getSectionTitle(int position);

    void onStart();

    @Override
    default String[] getAllSections() {
        return getAlphabet();
    }

    @Override
    default int getPositionForSection(String section) {
        return positionForKey(section);
    }

    @Override
    default int getScrollPosition(int childposition, int groupposition) {
        return getSpan(childposition, groupposition);
    }

    @Override
    default String getIndicatorForPosition(int childposition, int groupposition) {
        return getSectionTitle(childposition);
    }

    /**
     * A finished pick starts the index anew.
     */
    @Override
    default void onSectionChangeFinish() {
        onStart();
    }
}
