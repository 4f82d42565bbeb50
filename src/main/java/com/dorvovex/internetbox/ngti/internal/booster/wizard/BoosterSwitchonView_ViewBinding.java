/*
 * Binds linkBehaviour of BoosterSwitchonView to the view with id booster_switchon_link, failing if
 * the layout lacks it. On unbind it nulls the field before BaseView_ViewBinding clears its own
 * bindings.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BoosterSwitchonView_ViewBinding extends BaseView_ViewBinding {
  public BoosterSwitchonView target;

  public BoosterSwitchonView_ViewBinding(BoosterSwitchonView target, View source) {
    super(target, source);

    this.target = target;

    target.linkBehaviour = Utils.findRequiredView(source, R.id.booster_switchon_link, "field 'linkBehaviour'");
  }

  @Override
  public void unbind() {
    BoosterSwitchonView target = this.target;
    // Only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.linkBehaviour = null;

    super.unbind();
  }
}
