/*
 * Binds BoosterSwitchonView's linkBehaviour field to the view with id booster_switchon_link and
 * nulls it on unbind. The superclass handles the base-view bindings first on bind and last on
 * unbind.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class BoosterSwitchonView_ViewBinding extends BaseView_ViewBinding {
  private BoosterSwitchonView target;

  public BoosterSwitchonView_ViewBinding(BoosterSwitchonView target, View source) {
    super(target, source);

    this.target = target;

    target.linkBehaviour = Utils.findRequiredView(source, R.id.booster_switchon_link, "field 'linkBehaviour'");
  }

  @Override
  public void unbind() {
    BoosterSwitchonView target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkBehaviour = null;

    super.unbind();
  }
}
