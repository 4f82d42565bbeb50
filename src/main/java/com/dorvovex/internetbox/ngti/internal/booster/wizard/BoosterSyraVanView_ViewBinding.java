/*
 * Binds the completion screen's link to BoosterSyraVanView.linkBehaviour after the base binding,
 * and clears it on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BoosterSyraVanView_ViewBinding extends BaseView_ViewBinding {
  public BoosterSyraVanView target;

  public BoosterSyraVanView_ViewBinding(BoosterSyraVanView target,
      View source) {
    super(target, source);

    this.target = target;

    // This view comes from booster_installation_complete_link, not link_led_behaviour, even though
    // the field has the same name as the one in the pairing base view.
    target.linkBehaviour = Utils.findRequiredView(source, R.id.booster_installation_complete_link, "field 'linkBehaviour'");
  }

  @Override
  public void unbind() {
    BoosterSyraVanView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkBehaviour = null;

    super.unbind();
  }
}
