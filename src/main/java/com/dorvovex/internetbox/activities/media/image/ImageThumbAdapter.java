package com.dorvovex.internetbox.activities.media.image;

import android.content.Context;

import com.dorvovex.internetbox.adapters.StickyThumbsAdapter;
import com.dorvovex.internetbox.dlna.DLNA;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;

public class ImageThumbAdapter extends StickyThumbsAdapter {

    public ImageThumbAdapter(SimpleEntryListPresenter presenter, Context context) {
        super(presenter, context, 2131624148);
    }

    @Override
    protected int getIconRes() {
        return 2131231554;
    }

    /**
     * Thumbnails carry no description in any view. The result is always an empty string, never
     * null.
     */
    @Override
    protected String getDescription(DirEntry item, DLNA.ViewType view) {
        return "";
    }
}
