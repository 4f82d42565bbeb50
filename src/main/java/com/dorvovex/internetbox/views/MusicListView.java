/*
 * Music library screen with artist, song and album tabs, using a MusicTabsFragment as its
 * presenter. The SimpleMediaListWithTabsView parent takes the tab titles and icons from the two
 * arrays below.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

import app.browse.FileBrowserFragment;
import app.browse.MusicTabsFragment;

public class MusicListView extends SimpleMediaListWithTabsView {

    /**
     * Paired with imageIds by index, so entry i of each array describes the same tab.
     */
    public static final int[] titleIds = {
            R.string.Artists,
            R.string.Songs,
            R.string.Albums,
    };

    public static final int[] imageIds = {
            R.drawable.ic_tab_artists_selector,
            R.drawable.ic_tab_songs_selector,
            R.drawable.ic_tab_albums_selector,
    };

    public MusicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] getImages() {
        return imageIds;
    }

    @Override
    public int[] getTitles() {
        return titleIds;
    }

    @Override
    public FileBrowserFragment createPresenter() {
        return new MusicTabsFragment();
    }
}
