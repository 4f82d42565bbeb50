/*
 * Runs when the delete confirmation is accepted: it hides the detail screen and then calls
 * prepareData on the activity reached through the given EventDetailActions.
 */
package app.camera.events2;

import com.afollestad.materialdialogs.MaterialDialog;

public class EventDetailCallback extends MaterialDialog.ButtonCallback {

  public final EventDetailActions activity;

  public EventDetailCallback(EventDetailActions activity) {
    this.activity = activity;
  }

  @Override public void onPositive(MaterialDialog controller) {
    super.onPositive(controller);
    activity.activity.hideScreen();
    activity.activity.prepareData();
  }
}
