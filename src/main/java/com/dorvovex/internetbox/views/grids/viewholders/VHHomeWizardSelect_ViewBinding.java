/*
 * Looks up the four views VHHomeWizardSelect uses by id, stores them in its fields, and nulls them
 * again on unbind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeWizardSelect_ViewBinding implements Unbinder {
  public VHHomeWizardSelect target;

  public VHHomeWizardSelect_ViewBinding(VHHomeWizardSelect target, View source) {
    this.target = target;

    // findRequiredView returns a plain View, which is enough for parent and chevron because only
    // visibility and click listeners are set on them; title and subtitle need the TextView cast.
    target.parent = Utils.findRequiredView(source, R.id.view_home_wizard_select_parent, "field 'parent'");
    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_select_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_select_subtitle, "field 'subtitle'", TextView.class);
    target.chevron = Utils.findRequiredView(source, R.id.view_home_wizard_select_next, "field 'chevron'");
  }

  @Override
  public void unbind() {
    VHHomeWizardSelect target = this.target;
    // unbind may run only once: the target reference is cleared on the first call, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.title = null;
    target.subtitle = null;
    target.chevron = null;
  }
}
