package app.camera.events.logitech;

import com.dorvovex.internetbox.activities.camera.logitech.LogitechCameraEventsActivity;

import java.util.List;

public class LogitechEventsRefreshCallback extends d.m.e.i_2<d.m.e.e.a_2> {

  public final LogitechCameraEventsActivity activity;
  public final List events;

  public LogitechEventsRefreshCallback(LogitechCameraEventsActivity activity, d.m.e.i_2.a_2 errorCallback, List events) {
    super(errorCallback);
    this.activity = activity;
    this.events = events;
  }

  /**
   * The result is not read. The events captured at construction go to onDeleteFinished.
   */
  @Override public void a(d.m.e.e.a_2 result) {
    activity.onDeleteFinished(events);
  }
}
