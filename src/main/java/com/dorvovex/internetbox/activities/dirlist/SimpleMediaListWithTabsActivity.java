/*
 * Media list base whose subclasses supply only the title, layout, media type and browse category;
 * onCreate passes them to setupMediaList and then sets up the toolbar. The entry list is the
 * media_tab_list view already in the layout, not a view created in code.
 */
package com.dorvovex.internetbox.activities.dirlist;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.SimpleEntryListView;

import app.dlna.DlnaMediaManager;
import app.ui.MediaUtils;

public abstract class SimpleMediaListWithTabsActivity extends SimpleMediaListActivity {
    public SimpleMediaListWithTabsActivity() {
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        // setupMediaList calls super.onCreate itself, which is why this method does not.
        super.setupMediaList(savedInstanceState,getTitleId(),getContentId(),getMediaType(),getViewType());
        MediaUtils.setupToolbar(this, true);
    }

    public abstract DlnaMediaManager.BrowseCategory getViewType();

    public abstract DlnaMediaManager.MediaType2 getMediaType();

    public abstract int getTitleId();

    @Override
    public void initEntryView() {
        // Runs from setContentView, so the list is found in the inflated layout; mediaTabList in
        // setupMediaList refers to the same view.
        this.entryListView = (SimpleEntryListView)this.findViewById(R.id.media_tab_list);
    }
}
