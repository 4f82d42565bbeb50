/*
 * Binds linkInstallationMaintenance of BoosterWindowPrepView to the view with id
 * link_installation_maintenance, failing if the layout lacks it. On unbind it nulls the field and
 * then defers to BaseView_ViewBinding.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BoosterWindowPrepView_ViewBinding extends BaseView_ViewBinding {
  public BoosterWindowPrepView target;

  public BoosterWindowPrepView_ViewBinding(BoosterWindowPrepView target, View source) {
    super(target, source);

    this.target = target;

    target.linkInstallationMaintenance = Utils.findRequiredView(source, R.id.link_installation_maintenance, "field 'linkInstallationMaintenance'");
  }

  @Override
  public void unbind() {
    BoosterWindowPrepView target = this.target;
    // Repeating unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.linkInstallationMaintenance = null;

    super.unbind();
  }
}
