/*
 * Shows directory entries in list or detail layouts, using each entry's own description and
 * supplying a folder icon as the default.
 */
package com.dorvovex.internetbox.adapters;

import android.content.Context;

import com.dorvovex.internetbox.R;
import app.dlna.DlnaMediaManager;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;

public class DirAdapter extends DetailItemsAdapter {

    public DirAdapter(SimpleEntryListPresenter presenter, Context context, boolean selectable) {
        super(presenter, context, R.layout.next_list_item, R.layout.details_list_item, selectable);
    }

    @Override
    protected String getItemDescription(DirEntry dirEntry, DlnaMediaManager.BrowseCategory smallTileView) {
        return dirEntry.getDescription(getContext());
    }

    @Override
    protected int getDefaultIcon() {
        return R.drawable.ic_detail_folder;
    }
}
