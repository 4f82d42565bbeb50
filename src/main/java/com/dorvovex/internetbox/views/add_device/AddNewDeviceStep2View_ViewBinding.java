/*
 * Connects the fields of AddNewDeviceStep2View to views in the inflated layout and releases them
 * again. After the base constructor wires the next and cancel click listeners, all seven fields
 * are looked up as required views, so binding throws an IllegalStateException if any of these ids
 * is missing or holds the wrong view type. unbind clears the target reference first, which makes a
 * second call throw, then nulls each field and finally lets the base detach the click listeners.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;

public class AddNewDeviceStep2View_ViewBinding extends BaseAddDeviceView_ViewBinding {
  public AddNewDeviceStep2View target;

  public AddNewDeviceStep2View_ViewBinding(AddNewDeviceStep2View target, View source) {
    super(target, source);

    this.target = target;

    target.animationParent = Utils.findRequiredViewAsType(source, R.id.view, "field 'animationParent'", FrameLayout.class);
    target.animatedIcon = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animatedIcon'", LottieAnimationView.class);
    target.animatedLoopIcon = Utils.findRequiredViewAsType(source, R.id.animation_loop_view, "field 'animatedLoopIcon'", LottieAnimationView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    // Required here, whereas step 1 binds text_2 optionally.
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", AppCompatButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    AddNewDeviceStep2View target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationParent = null;
    target.animatedIcon = null;
    target.animatedLoopIcon = null;
    target.text1 = null;
    target.text2 = null;
    target.nextButton = null;
    target.cancelButton = null;

    super.unbind();
  }
}
