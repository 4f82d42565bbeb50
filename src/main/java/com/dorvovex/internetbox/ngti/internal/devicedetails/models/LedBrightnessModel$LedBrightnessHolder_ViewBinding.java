/*
 * Connects the title text, the brightness seek bar and the separator of the LED brightness row to
 * the holder's fields, failing fast if any id is absent or of another type. Unbind nulls all three
 * after checking that the binding has not already been cleared; if it has, unbind throws.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class LedBrightnessModel$LedBrightnessHolder_ViewBinding implements Unbinder {
  public LedBrightnessModel.LedBrightnessHolder target;

  public LedBrightnessModel$LedBrightnessHolder_ViewBinding(
      LedBrightnessModel.LedBrightnessHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.device_details_name_title, "field 'titleView'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.device_details_led_brightness, "field 'progress'", SeekBar.class);
    // The separator is looked up only as a plain View, since its visibility is the only thing bind
    // changes.
    target.separator = Utils.findRequiredView(source, R.id.device_details_border, "field 'separator'");
  }

  @Override
  public void unbind() {
    LedBrightnessModel.LedBrightnessHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.progress = null;
    target.separator = null;
  }
}
