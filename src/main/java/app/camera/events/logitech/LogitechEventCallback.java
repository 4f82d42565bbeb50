package app.camera.events.logitech;

import com.dorvovex.internetbox.activities.camera.logitech.LogitechCameraEventDetailActivity;
import com.weldenor.commonutilityandroid.log.Log;

public class LogitechEventCallback extends d.m.e.i_2<String> {

  public final LogitechCameraEventDetailActivity activity;

  public LogitechEventCallback(LogitechCameraEventDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The result is logged, then handed to prepare on the object returned by
   * getEventsActivityDetail.
   */
  @Override public void a(String result) {
    Log.d(activity, result);
    LogitechCameraEventDetailActivity.getEventsActivityDetail(activity).prepare(result);
  }
}
