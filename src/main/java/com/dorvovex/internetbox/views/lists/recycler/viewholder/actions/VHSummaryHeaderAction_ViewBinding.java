/*
 * Looks up the summary header's description TextView and assigns it to the holder; unbind nulls
 * it, drops the holder and throws IllegalStateException if called a second time.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHSummaryHeaderAction_ViewBinding implements Unbinder {
  public VHSummaryHeaderAction target;

  public VHSummaryHeaderAction_ViewBinding(VHSummaryHeaderAction target, View source) {
    this.target = target;

    target.actionInfoDescription = Utils.findRequiredViewAsType(source, R.id.action_info_description,
      "field 'actionInfoDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    VHSummaryHeaderAction target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionInfoDescription = null;
  }
}
