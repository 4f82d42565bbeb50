/*
 * Drives a music browser with three tabs and maps tab positions to browse categories in both
 * directions: 0 is artists, 1 is all music and 2 is albums. Selecting a page calls changeView with
 * the matching category, and createTabs builds one MusicAdapter for each tab the UI reports.
 */
package com.dorvovex.internetbox.presenter;

import com.dorvovex.internetbox.activities.media.music.MusicAdapter;
import app.dlna.DlnaMediaManager;

public class MusicListPresenter extends SimpleMediaListWithTabsPresenter {

    @Override
    protected int getTabIndex(DlnaMediaManager.BrowseCategory viewType) {
        // Any category other than albums or all music, null included, maps to tab 0, so it lands
        // on the artists page that onPageSelected assigns to position 0.
        return DlnaMediaManager.BrowseCategory.ALBUMS.equals(viewType) ? 2 : DlnaMediaManager.BrowseCategory.ALL_MUSIC.equals(viewType) ? 1 : 0;
    }

    @Override
    protected boolean isAlphabetTrackNeeded() {
        // The alphabet track stays hidden while multi-select is on, even when
        // shouldShowAlphabetTrack allows it.
        return shouldShowAlphabetTrack() && !getAdapter().isMultiSelectEnabled();
    }

    @Override
    protected String getSortCriteria() {
        return null;
    }

    @Override
    public void onPageSelected(int position) {
        DlnaMediaManager.BrowseCategory newView = DlnaMediaManager.BrowseCategory.ALBUMS;
        // Any position other than 0 or 1 falls back to albums.
        if (position == 0) {
            newView = DlnaMediaManager.BrowseCategory.ARTISTS;
        } else if (position == 1) {
            newView = DlnaMediaManager.BrowseCategory.ALL_MUSIC;
        }
        changeView(newView);
    }

    @Override
    public void createTabs() {
        // The UI must implement SimpleMediaListWithTabsUI, or this cast throws.
        int count = ((SimpleMediaListWithTabsUI) ui).getSize();
        for (int i = 0; i < count; i++) {
            adapters.add(new MusicAdapter(this, ui.getContext()));
        }
    }

    @Override
    public boolean isShuffleAllowed() {
        // Shuffle is offered only in the artists view, and only when the current adapter supports
        // that view type.
        return viewType.equals(DlnaMediaManager.BrowseCategory.ARTISTS) && getAdapter().supportsViewType(viewType);
    }
}
