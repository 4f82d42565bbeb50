/*
 * Binds the reset view's widgets with ButterKnife. The constructor lets the base binding handle
 * inherited fields, then looks up each widget by its layout ID and assigns it to the matching
 * public field of AddNewDeviceResetView. unbind() reverses this once, nulling every field before
 * the base unbind.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;

public class AddNewDeviceResetView_ViewBinding extends BaseAddDeviceView_ViewBinding {
  public AddNewDeviceResetView target;

  public AddNewDeviceResetView_ViewBinding(AddNewDeviceResetView target, View source) {
    // The base binding runs first and is given the same target and source.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the ID is missing or the
    // view has a different type, so every ID looked up here must exist in the bound layout.
    target.animationParent = Utils.findRequiredViewAsType(source, R.id.view, "field 'animationParent'", FrameLayout.class);
    target.animatedIcon = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animatedIcon'", LottieAnimationView.class);
    target.animatedLoopIcon = Utils.findRequiredViewAsType(source, R.id.animation_loop_view, "field 'animatedLoopIcon'", LottieAnimationView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text_6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text_7, "field 'text7'", TextView.class);
    target.point4 = Utils.findRequiredViewAsType(source, R.id.point_4, "field 'point4'", TextView.class);
    target.point5 = Utils.findRequiredViewAsType(source, R.id.point_5, "field 'point5'", TextView.class);
    target.point6 = Utils.findRequiredViewAsType(source, R.id.point_6, "field 'point6'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", AppCompatButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be nulled first, so a second unbind fails with the
    // IllegalStateException instead of touching the views again.
    AddNewDeviceResetView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationParent = null;
    target.animatedIcon = null;
    target.animatedLoopIcon = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.point4 = null;
    target.point5 = null;
    target.point6 = null;
    target.nextButton = null;
    target.cancelButton = null;

    // The base unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
