/*
 * Wires the title view of VHHomeWizardLabelWithFloatingEdit from its inflated layout and releases
 * it again on unbind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeWizardLabelWithFloatingEdit_ViewBinding implements Unbinder {
  public VHHomeWizardLabelWithFloatingEdit target;

  public VHHomeWizardLabelWithFloatingEdit_ViewBinding(VHHomeWizardLabelWithFloatingEdit target,
      View source) {
    this.target = target;

    // Fails with an exception if the layout lacks this id or the view is not a TextView; the
    // string only names the field in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    VHHomeWizardLabelWithFloatingEdit target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
