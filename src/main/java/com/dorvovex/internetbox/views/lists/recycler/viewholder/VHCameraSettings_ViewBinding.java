/*
 * Finds the eleven views of the camera settings row and writes them into a VHCameraSettings: two
 * segmented groups, five radio buttons and four text views. This binding attaches no listeners,
 * because VHCameraSettings registers itself on both groups in its constructor. unbind() clears
 * each of the eleven fields and throws IllegalStateException if the bindings were already cleared.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class VHCameraSettings_ViewBinding implements Unbinder {
  public VHCameraSettings target;

  public VHCameraSettings_ViewBinding(VHCameraSettings target, View source) {
    this.target = target;

    // Each lookup also checks the view's class. A missing id or a wrong type fails with the quoted
    // field name, and the first failure stops the remaining assignments.
    target.rbSetting1 = Utils.findRequiredViewAsType(source, R.id.motion_setting_1, "field 'rbSetting1'", SegmentedGroup.class);
    target.rbSetting1Option1 = Utils.findRequiredViewAsType(source, R.id.motion_setting_1_option_1, "field 'rbSetting1Option1'", RadioButton.class);
    target.rbSetting1Option2 = Utils.findRequiredViewAsType(source, R.id.motion_setting_1_option_2, "field 'rbSetting1Option2'", RadioButton.class);
    target.rbSetting2Option1 = Utils.findRequiredViewAsType(source, R.id.motion_setting_2_option_1, "field 'rbSetting2Option1'", RadioButton.class);
    target.rbSetting2Option2 = Utils.findRequiredViewAsType(source, R.id.motion_setting_2_option_2, "field 'rbSetting2Option2'", RadioButton.class);
    target.rbSetting2Option3 = Utils.findRequiredViewAsType(source, R.id.motion_setting_2_option_3, "field 'rbSetting2Option3'", RadioButton.class);
    // The row 2 group is bound after its three buttons, but the constructor does not depend on the
    // order since every field is set before it returns.
    target.rbSetting2 = Utils.findRequiredViewAsType(source, R.id.motion_setting_2, "field 'rbSetting2'", SegmentedGroup.class);
    target.tvSetting1Label = Utils.findRequiredViewAsType(source, R.id.tv_motion_setting_1_label, "field 'tvSetting1Label'", TextView.class);
    target.tvSetting1Description = Utils.findRequiredViewAsType(source, R.id.tv_motion_setting_1_description, "field 'tvSetting1Description'", TextView.class);
    target.tvSetting2Label = Utils.findRequiredViewAsType(source, R.id.tv_motion_setting_2_label, "field 'tvSetting2Label'", TextView.class);
    target.tvSetting2Description = Utils.findRequiredViewAsType(source, R.id.tv_motion_setting_2_description, "field 'tvSetting2Description'", TextView.class);
  }

  @Override
  public void unbind() {
    VHCameraSettings target = this.target;
    // The target is read into a local and the field is nulled first, so a second unbind() call
    // fails at this check instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSetting1 = null;
    target.rbSetting1Option1 = null;
    target.rbSetting1Option2 = null;
    target.rbSetting2Option1 = null;
    target.rbSetting2Option2 = null;
    target.rbSetting2Option3 = null;
    target.rbSetting2 = null;
    target.tvSetting1Label = null;
    target.tvSetting1Description = null;
    target.tvSetting2Label = null;
    target.tvSetting2Description = null;
  }
}
