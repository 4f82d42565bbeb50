/*
 * Binds the RuleTriggerTimeActivity list: the constructor finds the required recyclerView in the
 * source view as a RecyclerView. unbind clears it.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class RuleTriggerTimeActivity_ViewBinding implements Unbinder {
  private RuleTriggerTimeActivity target;

  public RuleTriggerTimeActivity_ViewBinding(RuleTriggerTimeActivity target, View source) {
    this.target = target;

    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RuleTriggerTimeActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
