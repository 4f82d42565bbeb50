/*
 * Thumbnail adapter for images, built on StickyThumbsAdapter, that supplies a fixed icon resource
 * and no description text.
 */
package com.dorvovex.internetbox.activities.media.image;

import android.content.Context;

import com.dorvovex.internetbox.adapters.StickyThumbsAdapter;
import app.dlna.DlnaMediaManager;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;

public class ImageThumbAdapter extends StickyThumbsAdapter {

    public ImageThumbAdapter(SimpleEntryListPresenter presenter, Context context) {
        super(presenter, context, 2131624148);
    }

    @Override
    public int getIconRes() {
        return 2131231554;
    }

    @Override
    public String getDescription(DirEntry item, DlnaMediaManager.BrowseCategory view) {
        // Empty for every browse category, so no thumbnail shows description text.
        return "";
    }
}
