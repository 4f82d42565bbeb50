/*
 * Handles one page of Logitech events for the events list screen: a null response is ignored;
 * otherwise the activities set the screen's last-activity id first and are then passed to
 * onEventsLoaded.
 */
package app.camera.events.logitech;

import app.json.ErrorConsumer;
import com.dorvovex.internetbox.activities.camera.logitech.LogitechCameraEventsActivity;
import com.dorvovex.internetbox.http.responses.LogitechEventListsPageResponse;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;

import java.util.List;

public class LogitechEventsListCallback extends ErrorConsumer<LogitechEventListsPageResponse> {

  public final LogitechCameraEventsActivity activity;

  public LogitechEventsListCallback(LogitechCameraEventsActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(LogitechEventListsPageResponse result) {
    if (result != null) {
      List<CircleEvent> activities = result.getActivities();
      activity.setLastActivityIdFrom(activities);
      activity.onEventsLoaded(activities);
    }
  }
}
