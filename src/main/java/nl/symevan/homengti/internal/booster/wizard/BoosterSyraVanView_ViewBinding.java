/*
 * Assigns the completion link view of a BoosterSyraVanView from the root view and clears it on
 * unbind. The base class handles the inherited bindings.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

@SuppressWarnings("unchecked")
public class BoosterSyraVanView_ViewBinding extends BaseView_ViewBinding {
  private BoosterSyraVanView target;

  public BoosterSyraVanView_ViewBinding(BoosterSyraVanView target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the inflated layout has no booster_installation_complete_link view, so the layout
    // from getLayoutResId must contain it.
    target.linkBehaviour = Utils.findRequiredView(source, R.id.booster_installation_complete_link, "field 'linkBehaviour'");
  }

  @Override
  public void unbind() {
    BoosterSyraVanView target = this.target;
    // Only one unbind is allowed: target is cleared first, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkBehaviour = null;

    super.unbind();
  }
}
