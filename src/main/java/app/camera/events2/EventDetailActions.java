/*
 * Maps three actions on the event detail screen and ignores the position argument: the first
 * requests a download of the current event's video, the second asks for delete confirmation, and
 * the third shows the current event again.
 */
package app.camera.events2;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.camera.BaseCameraEventDetailActivity;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;

import app.callbacks.IntEventListener;
import app.ui.DialogFactory;

public class EventDetailActions implements IntEventListener {

  public final BaseCameraEventDetailActivity activity;

  public EventDetailActions(BaseCameraEventDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onFirst(int position) {
    activity.onVideoDownloadRequested(activity.currentEvent);
  }

  @Override public void onSecond(int position) {
    // The dialog's positive button runs EventDetailCallback, which reaches the activity through
    // this object.
    BaseDialogUtils.showDialog(DialogFactory.showPositiveDialog(null, R.string.Are_you_sure,
      new EventDetailCallback(this), R.string.DeleteEvent, R.string.Cancel));
  }

  @Override public void onThird(int position) {
    activity.showCurrentEvent();
  }
}
