/*
 * Fills the time-limit activity's switch, picker and help-text fields from the inflated layout,
 * and clears them again in unbind.
 */
package com.dorvovex.internetbox.activities.parentalControl.timelimit;

import android.view.View;
import android.widget.TimePicker;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;
import com.dorvovex.internetbox.views.custom_views.SmallTextView;

public class ParentalControlTimeLimitActivity_ViewBinding implements Unbinder {
  public ParentalControlTimeLimitActivity target;

  public ParentalControlTimeLimitActivity_ViewBinding(ParentalControlTimeLimitActivity target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here with the
    // field name in the message.
    target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggle_time_limit_switch, "field 'toggleSwitch'", SimpleRowItemView.class);
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'timePicker'", TimePicker.class);
    target.helpTextView = Utils.findRequiredViewAsType(source, R.id.help_text, "field 'helpTextView'", SmallTextView.class);
  }

  @Override
  public void unbind() {
    ParentalControlTimeLimitActivity target = this.target;
    // unbind can run only once; a second call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toggleSwitch = null;
    target.timePicker = null;
    target.helpTextView = null;
  }
}
