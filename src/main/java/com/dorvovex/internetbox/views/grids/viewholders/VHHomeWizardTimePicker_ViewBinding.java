/*
 * Finds the time picker of VHHomeWizardTimePicker by id and clears the field again on unbind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeWizardTimePicker_ViewBinding implements Unbinder {
  public VHHomeWizardTimePicker target;

  public VHHomeWizardTimePicker_ViewBinding(VHHomeWizardTimePicker target, View source) {
    this.target = target;

    target.timePicker = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_time_picker, "field 'timePicker'", TimePicker.class);
  }

  @Override
  public void unbind() {
    VHHomeWizardTimePicker target = this.target;
    // Calling unbind twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePicker = null;
  }
}
