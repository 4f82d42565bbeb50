/*
 * Finds the parent, title and check icon views of a wizard check row and stores them in a
 * VHHomeWizardCheck. unbind() nulls the same three fields and throws if it is called a second
 * time.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeWizardCheck_ViewBinding implements Unbinder {
  public VHHomeWizardCheck target;

  public VHHomeWizardCheck_ViewBinding(VHHomeWizardCheck target, View source) {
    this.target = target;

    // parent is bound without a type check; title and check must be a TextView and an ImageView,
    // or binding fails with the quoted field name.
    target.parent = Utils.findRequiredView(source, R.id.view_home_wizard_check_parent, "field 'parent'");
    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_check_title, "field 'title'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_check_icon, "field 'check'", ImageView.class);
  }

  @Override
  public void unbind() {
    VHHomeWizardCheck target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.title = null;
    target.check = null;
  }
}
