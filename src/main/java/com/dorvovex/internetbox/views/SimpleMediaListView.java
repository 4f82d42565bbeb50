/*
 * Adds DLNA browsing on top of the entry list. Media type and category are sent to the presenter,
 * which must be a DlnaBrowserFragment. DLNA state changes are reported to the hosting Context,
 * which must implement MediaCallbacks. Titles fall back to defaultTitleId.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;

import app.browse.DlnaBrowserFragment;
import app.dlna.DlnaMediaManager;

public abstract class SimpleMediaListView extends SimpleEntryListView implements DlnaBrowserFragment.DlnaBrowserView {

    public interface MediaCallbacks {
        void onMediaTypeChanged();

        void onStopPlayback();
    }

    public int defaultTitleId;

    public SimpleMediaListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleMediaListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaType(DlnaMediaManager.MediaType2 mediaType) {
        ((DlnaBrowserFragment)presenter).setMediaType(mediaType);
    }

    public void setViewType(DlnaMediaManager.BrowseCategory viewType) {
        ((DlnaBrowserFragment)presenter).setViewType(viewType);
    }

    @Override
    public void setTitle(String title) {
        // A null title uses defaultTitleId, so setDefaultTitleId must run before showDlnaReady,
        // which passes null.
        super.setTitle(title == null ? getContext().getString(defaultTitleId) : title);
    }

    public void setDefaultTitleId(int defaultTitleId) {
        this.defaultTitleId = defaultTitleId;
    }

    @Override
    public void showDlnaReady() {
        ((MediaCallbacks) getContext()).onStopPlayback();
        setTitle(null);
    }

    @Override
    public void showDlnaBrowsing() {
        ((MediaCallbacks) getContext()).onMediaTypeChanged();
    }

    @Override
    public void onResume() {
        presenter.onResume();
    }
}
