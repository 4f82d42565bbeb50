/*
 * Attaches the wizard label-value row's parent, title and subtitle by id, and unbind clears them.
 * The layout must contain all three ids, or the constructor throws.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeWizardLabelValue_ViewBinding implements Unbinder {
  public VHHomeWizardLabelValue target;

  public VHHomeWizardLabelValue_ViewBinding(VHHomeWizardLabelValue target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredView(source, R.id.view_home_wizard_select_parent, "field 'parent'");
    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_select_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_select_subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VHHomeWizardLabelValue target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.title = null;
    target.subtitle = null;
  }
}
