/*
 * Handles one page of Logitech events for the detail screen: a null response is ignored; otherwise
 * the page's activities update the stored last-activity id and then go to onEventsLoaded.
 */
package app.camera.events.logitech;

import app.json.ErrorConsumer;
import com.dorvovex.internetbox.activities.camera.logitech.LogitechCameraEventDetailActivity;
import com.dorvovex.internetbox.http.responses.LogitechEventListsPageResponse;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;

import java.util.List;

public class LogitechEventListCallback extends ErrorConsumer<LogitechEventListsPageResponse> {

  public final LogitechCameraEventDetailActivity activity;

  public LogitechEventListCallback(LogitechCameraEventDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(LogitechEventListsPageResponse result) {
    if (result != null) {
      List<CircleEvent> activities = result.getActivities();
      activity.updateLastActivityId(activities);
      activity.onEventsLoaded(activities);
    }
  }
}
