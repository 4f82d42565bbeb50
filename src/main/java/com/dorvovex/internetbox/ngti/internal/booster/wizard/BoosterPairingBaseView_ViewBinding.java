/*
 * Binds the LED behaviour link that BoosterPairingBaseView needs in onViewCreated, and clears it
 * on unbind before the base unbind runs.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BoosterPairingBaseView_ViewBinding extends BaseView_ViewBinding {
  public BoosterPairingBaseView target;

  public BoosterPairingBaseView_ViewBinding(BoosterPairingBaseView target, View source) {
    super(target, source);

    this.target = target;

    // Both pairing layouts used by subclasses must contain link_led_behaviour, or Butterknife
    // throws here while naming the field.
    target.linkBehaviour = Utils.findRequiredView(source, R.id.link_led_behaviour, "field 'linkBehaviour'");
  }

  @Override
  public void unbind() {
    BoosterPairingBaseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkBehaviour = null;

    super.unbind();
  }
}
