/*
 * Assigns the two link views of a BoosterAntennaConnView from the root view and clears them on
 * unbind. findRequiredView fails when an id is missing from the inflated layout, and the base
 * class handles the inherited bindings.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

@SuppressWarnings("unchecked")
public class BoosterAntennaConnView_ViewBinding extends BaseView_ViewBinding {
  private BoosterAntennaConnView target;

  public BoosterAntennaConnView_ViewBinding(BoosterAntennaConnView target, View source) {
    super(target, source);

    this.target = target;

    target.linkPorts = Utils.findRequiredView(source, R.id.link_ports, "field 'linkPorts'");
    target.linkSecurityMechanism = Utils.findRequiredView(source, R.id.link_security_mechanism, "field 'linkSecurityMechanism'");
  }

  @Override
  public void unbind() {
    BoosterAntennaConnView target = this.target;
    // Unbinding works only once: target is set to null first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkPorts = null;
    target.linkSecurityMechanism = null;

    // This class clears its own fields before the base class releases its bindings.
    super.unbind();
  }
}
