/*
 * Base for DLNA media list screens. setupMediaList stores the tab index, runs the shared onCreate,
 * and on first creation sets the list's media type and browse category. onStopPlayback hides the
 * tab list and shows a placeholder inflated from a stub on first use; onMediaTypeChanged hides the
 * placeholder again, shows the list and refreshes the entries. The retry action recreates the
 * activity.
 */
package com.dorvovex.internetbox.activities.dirlist;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewStub;

import butterknife.Optional;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.SimpleMediaListView;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;

import app.dlna.DlnaMediaManager;
import app.ui.DialogFactory;
import app.ui.MediaUtils;

public abstract class SimpleMediaListActivity extends SimpleEntryListActivity implements SimpleMediaListView.MediaCallbacks {
    public View mediaTabList;
    /**
     * Holds the layoutId passed to setupMediaList.
     */
    public int mediaTabIndex;
    public View dlnaOffView;

    public SimpleMediaListActivity() {
    }

    @Optional
    public void retry() {
        // Recreating rebuilds the whole screen, including the placeholder state and the list.
        this.recreate();
    }

    @Override
    public void onMediaTypeChanged() {
        // The placeholder exists only after onStopPlayback has inflated it.
        if (this.dlnaOffView != null) {
            this.dlnaOffView.setVisibility(View.GONE);
        }

        this.mediaTabList.setVisibility(View.VISIBLE);
        MediaUtils.updateMusicBar();
        this.refreshEntries();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        MediaUtils.inflateMenu(inflater, this.getResources(), menu, R.menu.search_menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.isPaused) {
            // Clears the preview flag without reading it, unlike the directory list, which sets
            // search visibility from it.
            this.application.setMovedToPreview(false);
            ActivityUtils.hideKeyboard();
            this.entryListView.onResume();
        }

    }

    public void setupMediaList(Bundle savedInstanceState, int titleId, int layoutId, DlnaMediaManager.MediaType2  mediaType, DlnaMediaManager.BrowseCategory entryType) {
        this.mediaTabIndex = layoutId;
        // super.onCreate builds the content, so the views looked up below exist after it.
        super.onCreate(savedInstanceState);
        this.mediaTabList = this.findViewById(R.id.media_tab_list);
        // Set only on first creation; after recreation the list's presenter state is restored in
        // onCreate instead, while the title id is set every time.
        if (savedInstanceState == null) {
            ((SimpleMediaListView)this.entryListView).setMediaType(mediaType);
            ((SimpleMediaListView)this.entryListView).setViewType(entryType);
        }

        ((SimpleMediaListView)this.entryListView).setDefaultTitleId(titleId);
    }

    @Override
    public void onStopPlayback() {
        DialogFactory.dismissCurrentDialog();
        this.mediaTabList.setVisibility(View.GONE);
        // The placeholder layout is inflated on first use only
        if (this.dlnaOffView == null) {
            // inflate replaces the stub in the layout, so later calls only change the visibility
            // of the inflated view.
            this.dlnaOffView = ((ViewStub)this.findViewById(R.id.stub_dlna_off)).inflate();
        } else {
            this.dlnaOffView.setVisibility(View.VISIBLE);
        }

    }

    public void onReloadRequested() {
        this.entryListView.reloadContent();
    }

}
