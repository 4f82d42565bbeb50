/*
 * List adapter for video browsing, built on the detail items adapter with the list tab layout, the
 * video row layout and the list video icon.
 */
package app.video.tabs;

import android.content.Context;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.model.DirEntry;

import app.dlna.DlnaMediaManager.BrowseCategory;
import app.browse.FileBrowserFragment;

public class VideoListAdapter extends DetailItemsAdapter {

  public VideoListAdapter(final FileBrowserFragment fragment, final Context context) {
    super(fragment, context, R.layout.list_tab, R.layout.video_list_item, false);
  }

  @Override
  public String getDescription(final DirEntry dirEntry, BrowseCategory category) {
    // All-videos entries always get the video description. In folder view, files get the video
    // description and folders show their content count instead, for example "12" for twelve
    // entries. Any other category shows an empty description.
    switch (category) {
      case ALL_VIDEOS:
        return dirEntry.getVideoDescription(getContext());

      case FOLDERS:
        return dirEntry.isFile() ? dirEntry.getVideoDescription(getContext())
            : String.valueOf(dirEntry.countContent());
      default:
        return "";
    }
  }

    @Override
    public int getIconRes() {
        return R.drawable.list_video;
    }
}
