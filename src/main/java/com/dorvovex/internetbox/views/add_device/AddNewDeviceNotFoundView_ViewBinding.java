/*
 * Looks up each view of the not-found layout by id and stores it in the matching field of the
 * target view; unbind clears those fields again. The superclass binding runs first in the
 * constructor and last in unbind, so base fields are set before this class's own and cleared after
 * them. Every lookup is required, so a layout missing one of these ids fails during construction
 * with the field named in the message.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class AddNewDeviceNotFoundView_ViewBinding extends BaseAddDeviceView_ViewBinding {
  /**
   * Set only until unbind; a null value afterwards marks the binding as cleared.
   */
  public AddNewDeviceNotFoundView target;

  public AddNewDeviceNotFoundView_ViewBinding(AddNewDeviceNotFoundView target, View source) {
    super(target, source);

    this.target = target;

    target.animationParent = Utils.findRequiredViewAsType(source, R.id.view, "field 'animationParent'", FrameLayout.class);
    target.animatedIcon = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animatedIcon'", LottieAnimationView.class);
    target.animatedLoopIcon = Utils.findRequiredViewAsType(source, R.id.animation_loop_view, "field 'animatedLoopIcon'", LottieAnimationView.class);
    target.reasons = Utils.findRequiredViewAsType(source, R.id.text_reasons, "field 'reasons'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'text5'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ExButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", ExButton.class);
    // text_2 to text_5 and cancel_button are looked up a second time here, so the same view
    // objects appear both in their own fields and in this list. listFilteringNull drops nulls, but
    // required lookups throw rather than return one.
    target.viewsUnusedInSimpleView = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.text_2, "field 'viewsUnusedInSimpleView'"),
        Utils.findRequiredView(source, R.id.text_3, "field 'viewsUnusedInSimpleView'"),
        Utils.findRequiredView(source, R.id.text_4, "field 'viewsUnusedInSimpleView'"),
        Utils.findRequiredView(source, R.id.text_5, "field 'viewsUnusedInSimpleView'"),
        Utils.findRequiredView(source, R.id.point_1, "field 'viewsUnusedInSimpleView'"),
        Utils.findRequiredView(source, R.id.point_2, "field 'viewsUnusedInSimpleView'"),
        Utils.findRequiredView(source, R.id.point_3, "field 'viewsUnusedInSimpleView'"),
        Utils.findRequiredView(source, R.id.point_4, "field 'viewsUnusedInSimpleView'"),
        Utils.findRequiredView(source, R.id.cancel_button, "field 'viewsUnusedInSimpleView'"));
  }

  @Override
  public void unbind() {
    AddNewDeviceNotFoundView target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fields read as null, so code touching them after unbind must check for that.
    target.animationParent = null;
    target.animatedIcon = null;
    target.animatedLoopIcon = null;
    target.reasons = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.nextButton = null;
    target.cancelButton = null;
    target.viewsUnusedInSimpleView = null;

    super.unbind();
  }
}
