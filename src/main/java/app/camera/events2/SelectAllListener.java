/*
 * Applies a select-all state to the events list: RecyclerSelection updates the items from the
 * given state, then the list and delete button are refreshed, and analytics records select-all or
 * deselect-all.
 */
package app.camera.events2;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.camera.BaseCameraEventsActivity;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.callbacks.IntCallback;
import app.ui.RecyclerSelection;

public class SelectAllListener implements IntCallback {

  public final BaseCameraEventsActivity activity;

  public SelectAllListener(BaseCameraEventsActivity activity) {
    this.activity = activity;
  }

  @Override public void onValue(int state) {
    RecyclerSelection.syncFollowers(activity.items, state);
    BaseCameraEventsActivity.getAdapter(activity).notifyDataSetChanged();
    BaseCameraEventsActivity.refreshDeleteButton(activity);
    // The action depends on whether any selection remains after the update, not on the state value
    // passed in.
    int action =
        RecyclerSelection.hasSelection(activity.items) ? R.string.analytics_SelectAllFromSection : R.string.analytics_DeselectAllFromSection;
    TrackingHelper.trackAction(AppHolder.getString(action));
  }
}
