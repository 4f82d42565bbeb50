/*
 * Endless-scroll hook for the event detail screen: each onLoadMore value from the base class is
 * passed unchanged to the activity's onPositionChanged.
 */
package app.camera.events2;

import com.dorvovex.internetbox.activities.camera.BaseCameraEventDetailActivity;

import pagination.EndlessScrollListener;

public class EventSelectionListener extends EndlessScrollListener {

  public final BaseCameraEventDetailActivity activity;

  public EventSelectionListener(BaseCameraEventDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onLoadMore(int position) {
    activity.onPositionChanged(position);
  }
}
