/*
 * Sets up the detail list for directory entries. It passes the dir-list layouts to
 * DetailItemsAdapter, shows each entry's own description regardless of category, and uses the
 * document icon for every row.
 */
package app.adapters;

import android.content.Context;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.model.DirEntry;

import app.browse.FileBrowserFragment;
import app.dlna.DlnaMediaManager;

public class DirListAdapter extends DetailItemsAdapter {

    public DirListAdapter(FileBrowserFragment fileBrowserFragment, Context context, boolean setAllButton) {
        super(fileBrowserFragment, context, R.layout.activity_dir_list, R.layout.dir_list_item, setAllButton);
    }

    @Override
    public String getDescription(DirEntry d, DlnaMediaManager.BrowseCategory _sortMode) {
        return d.getDescription(getContext());
    }

    @Override
    public int getIconRes() {
        return R.drawable.list_doc;
    }
}
