/*
 * Receives a video location string when a request succeeds, logs it against the detail activity,
 * and passes it to the activity's playerController through prepare.
 */
package app.camera.events.logitech;

import app.json.ErrorConsumer;
import com.dorvovex.internetbox.activities.camera.logitech.LogitechCameraEventDetailActivity;
import com.weldenor.commonutilityandroid.log.Log;

public class LogitechEventCallback extends ErrorConsumer<String> {

  public final LogitechCameraEventDetailActivity activity;

  public LogitechEventCallback(LogitechCameraEventDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(String result) {
    Log.d(activity, result);
    activity.playerController.prepare(result);
  }
}
