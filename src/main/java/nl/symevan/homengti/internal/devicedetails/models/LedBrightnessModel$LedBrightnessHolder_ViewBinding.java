/*
 * Finds the SeekBar for a LedBrightnessModel.LedBrightnessHolder in the row view and clears it on
 * unbind. The constructor fails if the view with the led brightness id is missing or is not a
 * SeekBar.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class LedBrightnessModel$LedBrightnessHolder_ViewBinding implements Unbinder {
  private LedBrightnessModel.LedBrightnessHolder target;

  public LedBrightnessModel$LedBrightnessHolder_ViewBinding(LedBrightnessModel.LedBrightnessHolder target,
      View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.device_details_led_brightness, "field 'progress'", SeekBar.class);
  }

  @Override
  public void unbind() {
    LedBrightnessModel.LedBrightnessHolder target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
  }
}
