/*
 * Music browser with three pages tied to categories: page 0 is artists, 1 is all music and 2 is
 * albums. indexOfViewType and onPageSelected map between page and category, and any other category
 * maps to page 0.
 */
package app.browse;

import com.dorvovex.internetbox.activities.media.music.MusicAdapter;

import app.dlna.DlnaMediaManager;

public class MusicTabsFragment extends PagedBrowserFragment {


    @Override
    public boolean isTrackingEnabled() {
        // Tracking holds only for the artists category with a sectioned adapter.
        return viewType.equals(DlnaMediaManager.BrowseCategory.ARTISTS) && getAdapter().isSectioned(viewType);
    }

    @Override
    public void initPages() {
        int pages = ((PagedBrowserView) view).getSize();
        // One music adapter is created per page, with the page count taken from the view.
        for (int i = 0; i < pages; i++) {
            this.pages.add(new MusicAdapter(this, view.getContext()));
        }
    }

    @Override
    public int indexOfViewType(DlnaMediaManager.BrowseCategory category) {
        return DlnaMediaManager.BrowseCategory.ALBUMS.equals(category) ? 2 : DlnaMediaManager.BrowseCategory.ALL_MUSIC.equals(category) ? 1 : 0;
    }

    @Override
    public void onPageSelected(int position) {
        changeViewType(position == 0 ? DlnaMediaManager.BrowseCategory.ARTISTS : position == 1 ? DlnaMediaManager.BrowseCategory.ALL_MUSIC : DlnaMediaManager.BrowseCategory.ALBUMS);
    }

    @Override
    public boolean isAlphabetTrackVisible() {
        // The alphabet track is hidden while multi-select is on.
        return canShowAlphabetTrack() && !getAdapter().isMultiSelect();
    }

    @Override
    public String getTitleSortKey() {
        return null;
    }
}
