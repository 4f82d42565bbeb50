/*
 * Video list screen: supplies the video list layout and creates an ItemListScreen as its
 * presenter, with everything else from SimpleMediaListView.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

import app.browse.FileBrowserFragment;
import app.browse.ItemListScreen;

public class VideoListView extends SimpleMediaListView {

    public VideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_video_list;
    }

    @Override
    public FileBrowserFragment createPresenter() {
        // Returns a new presenter on every call.
        return new ItemListScreen();
    }
}
