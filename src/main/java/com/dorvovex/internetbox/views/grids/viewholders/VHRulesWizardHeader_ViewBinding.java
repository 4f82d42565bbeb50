/*
 * Binds the header title TextView from an inflated view onto a view holder's headerTitle field.
 * unbind clears that field once; a second call throws IllegalStateException because target is
 * nulled on the first.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHRulesWizardHeader_ViewBinding implements Unbinder {
  public VHRulesWizardHeader target;

  public VHRulesWizardHeader_ViewBinding(VHRulesWizardHeader target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VHRulesWizardHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    target.headerTitle = null;
  }
}
