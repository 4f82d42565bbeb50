/*
 * Handles a tap on an item of the camera events list. In edit mode the tap toggles the item's
 * selection, refreshes the list and the delete button, and records a select or deselect action.
 * Otherwise it builds a bundle with the tapped event, every plain event item of the list and the
 * current page, passes it to onEventsReady, and opens the detail screen for a result.
 */
package app.camera.events2;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.camera.BaseCameraEventsActivity;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import app.callbacks.IntValueCallback;
import app.ui.NavigationUtils;
import app.ui.RecyclerSelection;
import app.ui.camera.items.DayBriefItem;
import app.ui.camera.items.EventItem;

import java.util.ArrayList;

public class EventItemClickListener implements IntValueCallback {

  public final BaseCameraEventsActivity activity;

  public EventItemClickListener(BaseCameraEventsActivity activity) {
    this.activity = activity;
  }

  @Override public void onValue(int position) {
    if (activity.isEditMode()) {
      // Acts only when toggleItem returns true; the action is chosen from the item's state after
      // the toggle, so an item that is now selected is logged as a select.
      if (RecyclerSelection.toggleItem(activity.items, position)) {
        BaseCameraEventsActivity.getAdapter(activity).notifyDataSetChanged();
        BaseCameraEventsActivity.refreshDeleteButton(activity);
        int action =
            ((EventItem) activity.items.get(position)).isSelected() ? R.string.analytics_SelectSingleEntityToDelete : R.string.analytics_DeselectSingleEntityToDelete;
        TrackingHelper.trackAction(AppHolder.getString(action));
      }
    } else {
      // The cast requires that every tapped position outside edit mode holds an EventItem.
      EventItem item = (EventItem) activity.items.get(position);
      Bundle bundle = new Bundle();
      BaseCameraEvent event = item.getEvent();
      ArrayList<BaseCameraEvent> list = new ArrayList<>();
      for (AbstractRecyclerItem current : activity.items) {
        // Day brief items are left out even though they pass the EventItem check; position still
        // indexes activity.items, so it can differ from the event's index in this list when other
        // items come before it.
        if (current instanceof EventItem && !(current instanceof DayBriefItem)) {
          list.add(((EventItem) current).getEvent());
        }
      }
      bundle.putParcelableArrayList("eventsList", list);
      bundle.putParcelable("currentCameraEvent", event);
      bundle.putInt("latests_loaded_page",
        BaseCameraEventsActivity.getScrollListener(activity).getCurrentPage());
      activity.onEventsReady(position, bundle);
      NavigationUtils.startActivityForResult(activity.getEventClass(), bundle, 321);
      TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));
    }
  }
}
