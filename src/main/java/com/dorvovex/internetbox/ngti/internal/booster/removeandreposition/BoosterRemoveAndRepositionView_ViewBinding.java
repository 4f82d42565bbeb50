/*
 * Connects BoosterRemoveAndRepositionView to its inflated layout: the constructor runs the base
 * binding, then assigns the installation instruction view, and unbind clears that field before the
 * base unbind.
 */
package com.dorvovex.internetbox.ngti.internal.booster.removeandreposition;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BoosterRemoveAndRepositionView_ViewBinding extends BaseView_ViewBinding {
  public BoosterRemoveAndRepositionView target;

  public BoosterRemoveAndRepositionView_ViewBinding(BoosterRemoveAndRepositionView target,
      View source) {
    super(target, source);

    this.target = target;

    // Butterknife's findRequiredView throws when the source has no installation_instruction_btn,
    // quoting the field name in its message.
    target.boosterInstallationLink = Utils.findRequiredView(source, R.id.installation_instruction_btn, "field 'boosterInstallationLink'");
  }

  @Override
  public void unbind() {
    BoosterRemoveAndRepositionView target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boosterInstallationLink = null;

    super.unbind();
  }
}
