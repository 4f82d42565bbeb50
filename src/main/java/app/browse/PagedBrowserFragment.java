/*
 * Keeps one FileListAdapter per view pager page and builds them when DLNA browsing is shown. The
 * page list is recreated, initPages fills it, and the page of the current category is selected.
 * getAdapter then answers with the adapter of the pager's current page, or null when the pages are
 * not built or the index is past the list.
 */
package app.browse;

import androidx.viewpager.widget.ViewPager;

import app.adapters.FileListAdapter;
import app.dlna.DlnaMediaManager.BrowseCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for browsers that keep one adapter per view pager page
 */
public abstract class PagedBrowserFragment extends DlnaBrowserFragment implements ViewPager.OnPageChangeListener {

    public List<FileListAdapter> pages;

    public abstract void initPages();

    public abstract int indexOfViewType(BrowseCategory browseCategory);

    @Override
    public void showDlnaBrowsing() {
        super.showDlnaBrowsing();
        // The pager size sets only the capacity; the list stays empty until initPages adds pages.
        pages = new ArrayList<>(((PagedBrowserView) view).getSize());
        initPages();
        selectCurrentPage();
    }

    public void selectCurrentPage() {
        onPageSelected(indexOfViewType(viewType));
    }

    public boolean isPagingEnabled() {
        return false;
    }

    @Override
    public FileListAdapter getAdapter() {
        return getAdapterAt(((PagedBrowserView) view).getCurrentIndex());
    }

    public FileListAdapter getAdapterAt(int position) {
        return pages != null && pages.size() > position ? pages.get(position) : null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public interface PagedBrowserView extends DlnaBrowserView {
        int getCurrentIndex();

        int getSize();
    }
}
