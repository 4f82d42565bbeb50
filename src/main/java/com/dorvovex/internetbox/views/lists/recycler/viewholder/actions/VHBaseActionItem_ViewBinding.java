/*
 * Looks up the required separator view for a VHBaseActionItem and clears it on unbind, which
 * throws if the binding was already cleared.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHBaseActionItem_ViewBinding implements Unbinder {
  public VHBaseActionItem target;

  public VHBaseActionItem_ViewBinding(VHBaseActionItem target, View source) {
    this.target = target;

    target.separator = Utils.findRequiredView(source, R.id.action_separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    VHBaseActionItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.separator = null;
  }
}
