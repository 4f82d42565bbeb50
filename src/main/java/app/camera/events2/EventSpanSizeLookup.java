/*
 * Gives each grid position the column count that its own list item reports, so activity.items must
 * match the adapter's positions one to one.
 */
package app.camera.events2;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvovex.internetbox.activities.camera.BaseCameraEventsActivity;

public class EventSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

  public final BaseCameraEventsActivity activity;

  public EventSpanSizeLookup(BaseCameraEventsActivity activity) {
    this.activity = activity;
  }

  @Override public int getSpanSize(int position) {
    return activity.items.get(position).getSizeInColumns();
  }
}
