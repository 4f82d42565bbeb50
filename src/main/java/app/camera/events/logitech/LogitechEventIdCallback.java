/*
 * When its request succeeds, turns the returned string into a URL and asks the detail activity to
 * save the event video under the activity id of the event given at construction.
 */
package app.camera.events.logitech;

import app.json.ErrorConsumer;
import com.dorvovex.internetbox.activities.camera.logitech.LogitechCameraEventDetailActivity;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;

public class LogitechEventIdCallback extends ErrorConsumer<String> {

  public final LogitechCameraEventDetailActivity activity;
  public final CircleEvent event;

  public LogitechEventIdCallback(LogitechCameraEventDetailActivity activity, CircleEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override public void onSuccess(String result) {
    // String.valueOf turns a null result into the text "null" rather than null.
    String url = String.valueOf(result);
    activity.saveEventVideo(url, event.getActivityId());
  }
}
