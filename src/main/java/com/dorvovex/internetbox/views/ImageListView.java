/*
 * Media list with two tabs, Pictures and Folders, backed by a DownloadListFragment presenter.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

import app.browse.DownloadListFragment;
import app.browse.FileBrowserFragment;

public class ImageListView extends SimpleMediaListWithTabsView {

    /**
     * titleResIds and imageResIds are parallel arrays: index 0 is the Pictures tab with the grid
     * icon and index 1 the Folders tab with the folders icon, so both must keep the same length
     * and order.
     */
    public static final int[] titleResIds = new int[]{R.string.Pictures, R.string.Folders};
    public static final int[] imageResIds = new int[]{R.drawable.ic_tab_grid_selector, R.drawable.ic_tab_folders_selector};

    public ImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[] getImages() {
        return imageResIds;
    }

    @Override
    public int[] getTitles() {
        return titleResIds;
    }

    @Override
    public FileBrowserFragment createPresenter() {
        return new DownloadListFragment();
    }

    public ImageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
