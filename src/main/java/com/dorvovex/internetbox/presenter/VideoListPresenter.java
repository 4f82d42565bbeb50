/*
 * Once DLNA paths are ready, installs a VideoAdapter and reloads the list with no location.
 */
package com.dorvovex.internetbox.presenter;

import com.dorvovex.internetbox.activities.media.video.VideoAdapter;
import com.dorvovex.internetbox.model.Location;

public class VideoListPresenter extends SimpleMediaListPresenter {

  @Override
  protected void onDlnaPathsReady() {
    super.onDlnaPathsReady();
    setAdapter(new VideoAdapter(this, ui.getContext()));
    reloadLocation((Location) null);
  }

}
