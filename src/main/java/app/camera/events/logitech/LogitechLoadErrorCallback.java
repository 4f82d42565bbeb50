package app.camera.events.logitech;

import com.dorvovex.internetbox.activities.camera.logitech.LogitechCameraEventDetailActivity;

public class LogitechLoadErrorCallback extends d.m.e.i_2<d.m.e.e.a_2> {

  public final LogitechCameraEventDetailActivity activity;

  /**
   * Errors go to the callback given to the base class, not to this class.
   */
  public LogitechLoadErrorCallback(LogitechCameraEventDetailActivity activity, d.m.e.i_2.a_2 errorCallback) {
    super(errorCallback);
    this.activity = activity;
  }

  /**
   * The result is not read. Any success triggers a resume.
   */
  @Override public void a(d.m.e.e.a_2 result) {
    LogitechCameraEventDetailActivity.triggerResume(activity);
  }
}
