/*
 * Keeps the detail activity's current event in step with the scrolling list by calling
 * syncCurrentEventOf on scroll callbacks that arrive while the user is not dragging the list.
 */
package app.camera.events2;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.activities.camera.BaseCameraEventDetailActivity;

public class EventDetailScrollListener extends RecyclerView.OnScrollListener {

  public final BaseCameraEventDetailActivity activity;

  public EventDetailScrollListener(BaseCameraEventDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onScrolled(RecyclerView view, int dx, int dy) {
    super.onScrolled(view, dx, dy);
    int state = view.getScrollState();
    // Only refresh while the list is settling or has come to rest
    if (state == RecyclerView.SCROLL_STATE_SETTLING || state == RecyclerView.SCROLL_STATE_IDLE) {
      // Runs on every qualifying onScrolled call, so a single fling can trigger it many times.
      BaseCameraEventDetailActivity.syncCurrentEventOf(activity);
    }
  }
}
