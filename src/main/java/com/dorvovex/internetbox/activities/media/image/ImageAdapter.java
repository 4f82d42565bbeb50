package com.dorvovex.internetbox.activities.media.image;

import android.content.Context;

import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import app.dlna.DlnaMediaManager;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;

public class ImageAdapter extends DetailItemsAdapter {
    public ImageAdapter(SimpleEntryListPresenter presenter, Context context) {
        super(presenter, context, 2131624198, 2131624150,
                false);
    }

    @Override
    public int getIconRes() {
        return 2131231482;
    }

    /**
     * Current content description: in the folder view the description for files and the entry count for folders, nothing for other views
     *
     * @return content description
     */
    @Override
    public String getDescription(DirEntry item, DlnaMediaManager.BrowseCategory view) {
        switch (view) {
            case FOLDERS:
                // The entry count is turned into text, so a folder with 3 entries shows "3".
                return item.isFile() ? item.getDescription(getContext()) :
                        String.valueOf(item.countContent());
            default:
                // Other views get an empty string, never null.
                return "";
        }
    }
}
