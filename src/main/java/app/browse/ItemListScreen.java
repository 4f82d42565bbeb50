/*
 * DLNA browser screen that lists items through a video list adapter, starting at the top location.
 */
package app.browse;

import app.video.tabs.VideoListAdapter;

public class ItemListScreen extends DlnaBrowserFragment {
  @Override
  public void showDlnaBrowsing() {
    super.showDlnaBrowsing();

    setAdapter(new VideoListAdapter(this, view.getContext()));
    openLocation(null);
  }
}
