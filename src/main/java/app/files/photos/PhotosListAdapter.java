/*
 * List adapter for photo browsing, built on the detail items adapter with the list tab layout, the
 * image row layout and the list picture icon.
 */
package app.files.photos;

import android.content.Context;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.model.DirEntry;

import app.dlna.DlnaMediaManager.BrowseCategory;
import app.browse.FileBrowserFragment;

public class PhotosListAdapter extends DetailItemsAdapter {

  public PhotosListAdapter(final FileBrowserFragment fragment, final Context context) {
    super(fragment, context, R.layout.list_tab, R.layout.image_list_item, false);
  }

  @Override
  public String getDescription(final DirEntry dirEntry, BrowseCategory category) {
    // Only the folder category gets a description: files show their own description and folders
    // show their content count as text; every other category returns an empty string.
    switch (category) {
      case FOLDERS:
        return dirEntry.isFile() ? dirEntry.getDescription(getContext())
            : String.valueOf(dirEntry.countContent());
      default:
        return "";
    }
  }

    @Override
    public int getIconRes() {
        return R.drawable.list_pic;
    }
}
