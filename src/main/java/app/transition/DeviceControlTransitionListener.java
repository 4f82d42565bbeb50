/*
 * Finishes the device control activity's transition through
 * DeviceControlActivity.completeTransition when the transition ends or is cancelled, then
 * unregisters itself. Start, pause and resume do nothing.
 */
package app.transition;

import android.transition.Transition;

import com.dorvovex.internetbox.activities.home.DeviceControlActivity;

public class DeviceControlTransitionListener implements Transition.TransitionListener {

  public final DeviceControlActivity activity;
  public final Transition transition;

  public DeviceControlTransitionListener(DeviceControlActivity activity,
      Transition transition) {
    this.activity = activity;
    this.transition = transition;
  }

  /**
   * Cancel and end do the same work, so completion runs however the transition stops. Removing the
   * listener from the stored transition, rather than from the argument, detaches it from the
   * transition it was built for.
   */
  @Override
  public void onTransitionCancel(Transition transition) {
    DeviceControlActivity.completeTransition(activity);
    this.transition.removeListener(this);
  }

  @Override
  public void onTransitionEnd(Transition transition) {
    DeviceControlActivity.completeTransition(activity);
    this.transition.removeListener(this);
  }

  @Override
  public void onTransitionPause(Transition transition) {
  }

  @Override
  public void onTransitionResume(Transition transition) {
  }

  @Override
  public void onTransitionStart(Transition transition) {
  }
}
