/*
 * Attaches the time-picker row's two layouts and two pickers on top of the check views the parent
 * binding attaches. unbind clears them and then hands over to the parent.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeWizardTimePickerCheck_ViewBinding extends VHHomeWizardCheck_ViewBinding {
  public VHHomeWizardTimePickerCheck target;

  public VHHomeWizardTimePickerCheck_ViewBinding(VHHomeWizardTimePickerCheck target, View source) {
    // The parent binding runs first, so the base check fields are set before this class adds its
    // own.
    super(target, source);

    this.target = target;

    // The quoted text names the field in the error ButterKnife's Utils reports when the id is
    // missing or the view has a different type.
    target.startTimePickerLayout = Utils.findRequiredViewAsType(source, R.id.start_time_picker_layout, "field 'startTimePickerLayout'", FrameLayout.class);
    target.endTimePickerLayout = Utils.findRequiredViewAsType(source, R.id.end_time_picker_layout, "field 'endTimePickerLayout'", FrameLayout.class);
    target.startTimePicker = Utils.findRequiredViewAsType(source, R.id.start_time_picker, "field 'startTimePicker'", TimePicker.class);
    target.endTimePicker = Utils.findRequiredViewAsType(source, R.id.end_time_picker, "field 'endTimePicker'", TimePicker.class);
  }

  @Override
  public void unbind() {
    VHHomeWizardTimePickerCheck target = this.target;
    // A second unbind throws rather than clearing twice. target is nulled before the fields are
    // cleared, so this guard holds from the first call on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimePickerLayout = null;
    target.endTimePickerLayout = null;
    target.startTimePicker = null;
    target.endTimePicker = null;

    // The parent is unbound last, after this level's fields are released.
    super.unbind();
  }
}
