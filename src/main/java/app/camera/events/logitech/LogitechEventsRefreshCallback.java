/*
 * Completes a request on the events list: on success the events captured at construction go to
 * onDeleteFinished, and failures go to the error callback handed to the base class.
 */
package app.camera.events.logitech;

import app.json.ErrorConsumer;
import com.weldenor.homeapi.responses.BaseResponse;
import com.dorvovex.internetbox.activities.camera.logitech.LogitechCameraEventsActivity;

import java.util.List;

public class LogitechEventsRefreshCallback extends ErrorConsumer<BaseResponse> {

  public final LogitechCameraEventsActivity activity;
  public final List events;

  public LogitechEventsRefreshCallback(LogitechCameraEventsActivity activity, ErrorConsumer.Callback2 errorCallback, List events) {
    super(errorCallback);
    this.activity = activity;
    this.events = events;
  }

  @Override public void onSuccess(BaseResponse result) {
    activity.onDeleteFinished(events);
  }
}
