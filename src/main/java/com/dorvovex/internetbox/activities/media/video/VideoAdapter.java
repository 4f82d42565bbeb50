/*
 * Detail-list adapter for videos that supplies a fixed icon resource and a description that
 * depends on the browse category.
 */
package com.dorvovex.internetbox.activities.media.video;

import android.content.Context;

import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import app.dlna.DlnaMediaManager;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;

public class VideoAdapter extends DetailItemsAdapter {

    public VideoAdapter(SimpleEntryListPresenter presenter, Context context) {
        super(presenter, context, 2131624198, 2131624355,
                false);
    }

    @Override
    public String getDescription(DirEntry item, DlnaMediaManager.BrowseCategory view) {
        // In the folder view a file gets its video description and a folder gets its content count
        // as text, such as "4". The all-videos view always uses the video description, and every
        // other category gets an empty string.
        switch (view) {
            case FOLDERS:
                return item.isFile() ? item.getVideoDescription(getContext()) :
                        String.valueOf(item.countContent());
            case ALL_VIDEOS:
                return item.getVideoDescription(getContext());
            default:
                return "";
        }
    }

    @Override
    public int getIconRes() {
        return 2131231486;
    }
}
