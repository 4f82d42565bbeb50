/*
 * Photo grid adapter: the sectioned thumbnail adapter with the grid tab layout, using the picture
 * thumbnail drawable as its icon.
 */
package app.files.photos;

import android.content.Context;

import com.dorvovex.internetbox.R;

import app.adapters.SectionedThumbsAdapter;
import app.browse.FileBrowserFragment;

public class PhotosGridAdapter extends SectionedThumbsAdapter {

  public PhotosGridAdapter(FileBrowserFragment fragment, final Context context) {
    super(fragment, context, R.layout.grid_tab);
  }

  @Override public int getIconRes() {
    return R.drawable.preview_pic_thumbnail;
  }

  }
