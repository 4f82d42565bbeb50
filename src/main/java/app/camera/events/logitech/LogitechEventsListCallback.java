package app.camera.events.logitech;

import com.dorvovex.internetbox.activities.camera.logitech.LogitechCameraEventsActivity;
import com.dorvovex.internetbox.http.responses.LogitechEventListsPageResponse;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;

import java.util.List;

public class LogitechEventsListCallback extends d.m.e.i_2<LogitechEventListsPageResponse> {

  public final LogitechCameraEventsActivity activity;

  public LogitechEventsListCallback(LogitechCameraEventsActivity activity) {
    this.activity = activity;
  }

  @Override public void a(LogitechEventListsPageResponse result) {
    // A null page is ignored. Otherwise the last activity id is taken from the list before the
    // screen is updated from the same activities.
    if (result != null) {
      List<CircleEvent> activities = result.getActivities();
      LogitechCameraEventsActivity.setLastActivityIdFromList(activity, activities);
      LogitechCameraEventsActivity.updateListFromEvents(activity, activities);
    }
  }
}
