/*
 * Finds the switch, title and container views of a switchable row and assigns them to the holder.
 * Subclass bindings call this constructor first and call this unbind last, after clearing their
 * own fields. Each level keeps its own target reference, so each checks and clears it on its own
 * and throws on a second unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHSwitchableAnimatedItemAction_ViewBinding extends VHBaseActionItem_ViewBinding {
  public VHSwitchableAnimatedItemAction target;

  public VHSwitchableAnimatedItemAction_ViewBinding(VHSwitchableAnimatedItemAction target, View source) {
    super(target, source);

    this.target = target;

    // All three lookups are required, so a layout missing any of these ids fails here rather than
    // later.
    target.switchOnOff = Utils.findRequiredViewAsType(source, R.id.sw_on_off, "field 'switchOnOff'", SwitchCompat.class);
    target.actionTitle = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'actionTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    VHSwitchableAnimatedItemAction target = this.target;
    if(target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchOnOff = null;
    target.actionTitle = null;
    target.container = null;

    super.unbind();
  }

}
