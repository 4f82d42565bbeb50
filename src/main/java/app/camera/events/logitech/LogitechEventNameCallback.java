/*
 * When its request succeeds, asks the detail activity to save the event video at the returned URL
 * under the name given at construction; a null result becomes the text "null".
 */
package app.camera.events.logitech;

import app.json.ErrorConsumer;
import com.dorvovex.internetbox.activities.camera.logitech.LogitechCameraEventDetailActivity;

public class LogitechEventNameCallback extends ErrorConsumer<String> {

  public final LogitechCameraEventDetailActivity activity;
  public final String name;

  public LogitechEventNameCallback(LogitechCameraEventDetailActivity activity, String name) {
    this.activity = activity;
    this.name = name;
  }

  @Override public void onSuccess(String result) {
    String url = String.valueOf(result);
    activity.saveEventVideo(url, name);
  }
}
