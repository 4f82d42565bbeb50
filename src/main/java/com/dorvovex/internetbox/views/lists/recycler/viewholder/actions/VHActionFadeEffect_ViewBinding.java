/*
 * Extends the shared switchable-row binding to look up the required description text and number
 * picker of the fade row, after the superclass has bound its own views. unbind throws if it is
 * repeated; otherwise it clears both fields and lets the superclass release its own.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHActionFadeEffect_ViewBinding extends VHSwitchableAnimatedItemAction_ViewBinding {
  public VHActionFadeEffect target;

  public VHActionFadeEffect_ViewBinding(VHActionFadeEffect target, View source) {
    super(target, source);

    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'numberPicker'", NumberPicker.class);
  }

  @Override
  public void unbind() {
    VHActionFadeEffect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.numberPicker = null;

    super.unbind();
  }
}
