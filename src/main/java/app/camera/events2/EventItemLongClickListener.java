/*
 * Endless-scroll hook for the events list: each time the base class asks for more, the value it
 * gives is passed to the activity's onPageChanged.
 */
package app.camera.events2;

import com.dorvovex.internetbox.activities.camera.BaseCameraEventsActivity;

import pagination.EndlessScrollListener;

public class EventItemLongClickListener extends EndlessScrollListener {

  public final BaseCameraEventsActivity activity;

  public EventItemLongClickListener(BaseCameraEventsActivity activity) {
    this.activity = activity;
  }

  @Override public void onLoadMore(int position) {
    activity.onPageChanged(position);
  }
}
