/*
 * Shows pictures in two pages with picture list and grid adapters: page 0 lists all pictures and
 * page 1 the picture folders. indexOfViewType maps a category back to its page, FOLDERS to 1 and
 * any other category to 0.
 */
package app.browse;

import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.adapters.ThumbsAdapter;

import app.dlna.DlnaMediaManager;
import app.files.photos.PhotosGridAdapter;
import app.files.photos.PhotosListAdapter;

public class DownloadListFragment extends BaseDetailList {

    @Override
    public DetailItemsAdapter createDetailAdapter() {
        return new PhotosListAdapter(this, view.getContext());
    }

    @Override
    public ThumbsAdapter createThumbsAdapter() {
        return new PhotosGridAdapter(this, view.getContext());
    }

    @Override
    public int indexOfViewType(DlnaMediaManager.BrowseCategory type) {
        return DlnaMediaManager.BrowseCategory.FOLDERS.equals(type) ? 1 : 0;
    }

    @Override
    public void onPageSelected(int position) {
        DlnaMediaManager.BrowseCategory category = (position != 0) ? DlnaMediaManager.BrowseCategory.FOLDERS : DlnaMediaManager.BrowseCategory.ALL_PICTURES;
        setViewType(category);
        // Each page loads its own list from the media server: all pictures, or the picture folders.
        reloadPath();
    }
}
