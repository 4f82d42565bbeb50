package app.camera.events2;

import d.b.a.m;

public class EventDetailCallback extends m.b_2 {

  public final EventDetailActions activity;

  public EventDetailCallback(EventDetailActions activity) {
    this.activity = activity;
  }

  /**
   * Calls the base first, then hides the screen before preparing data again.
   */
  @Override public void d(m controller) {
    super.d(controller);
    activity.activity.hideScreen();
    activity.activity.prepareData();
  }
}
