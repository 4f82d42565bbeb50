/*
 * Binds the animation container, the animation view and the two text lines of the search layout to
 * the target's fields after the base bindings run. unbind clears them before handing over to the
 * base class, and throws if called again since target is already null. Every lookup is required,
 * so a layout missing one of these ids fails when the binding is built.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;

public class AddNewDeviceSearchView_ViewBinding extends BaseAddDeviceView_ViewBinding {
  public AddNewDeviceSearchView target;

  public AddNewDeviceSearchView_ViewBinding(AddNewDeviceSearchView target, View source) {
    super(target, source);

    this.target = target;

    // R.id.view and R.id.animation_view are the same ids the not-found binding uses for its
    // animation container and icon.
    target.animationParent = Utils.findRequiredViewAsType(source, R.id.view, "field 'animationParent'", FrameLayout.class);
    target.animatedIconView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animatedIconView'", LottieAnimationView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
  }

  @Override
  public void unbind() {
    AddNewDeviceSearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationParent = null;
    target.animatedIconView = null;
    target.text1 = null;
    target.text2 = null;

    super.unbind();
  }
}
