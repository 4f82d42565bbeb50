/*
 * When its request succeeds, tells the event detail activity to refresh its screen; failures go to
 * the error callback passed to the base class.
 */
package app.camera.events.logitech;

import app.json.ErrorConsumer;
import com.weldenor.homeapi.responses.BaseResponse;
import com.dorvovex.internetbox.activities.camera.logitech.LogitechCameraEventDetailActivity;

public class LogitechLoadErrorCallback extends ErrorConsumer<BaseResponse> {

  public final LogitechCameraEventDetailActivity activity;

  public LogitechLoadErrorCallback(LogitechCameraEventDetailActivity activity, ErrorConsumer.Callback2 errorCallback) {
    super(errorCallback);
    this.activity = activity;
  }

  @Override public void onSuccess(BaseResponse result) {
    activity.refreshScreen();
  }
}
