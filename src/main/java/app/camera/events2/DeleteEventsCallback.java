/*
 * Dialog button callback that holds the events chosen for deletion: a positive press passes them
 * to the activity's onDeleteSuccess and then records a delete action in analytics.
 */
package app.camera.events2;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.camera.BaseCameraEventsActivity;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class DeleteEventsCallback extends MaterialDialog.ButtonCallback {

  public final BaseCameraEventsActivity activity;
  public final List events;

  public DeleteEventsCallback(BaseCameraEventsActivity activity, List events) {
    this.activity = activity;
    this.events = events;
  }

  @Override public void onPositive(MaterialDialog controller) {
    super.onPositive(controller);
    activity.onDeleteSuccess(events);
    // Runs only after onDeleteSuccess returns, so an exception thrown there skips the analytics
    // event.
    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Delete));
  }
}
