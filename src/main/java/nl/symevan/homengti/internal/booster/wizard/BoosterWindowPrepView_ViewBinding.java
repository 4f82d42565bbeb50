/*
 * Binds BoosterWindowPrepView's linkInstallationMaintenance field to the view with id
 * link_installation_maintenance, throwing if the layout lacks it. On unbind it nulls the field,
 * then lets the superclass clear the base-view bindings.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class BoosterWindowPrepView_ViewBinding extends BaseView_ViewBinding {
  private BoosterWindowPrepView target;

  public BoosterWindowPrepView_ViewBinding(BoosterWindowPrepView target,
      View source) {
    super(target, source);

    this.target = target;

    target.linkInstallationMaintenance = Utils.findRequiredView(source, R.id.link_installation_maintenance, "field 'linkInstallationMaintenance'");
  }

  @Override
  public void unbind() {
    BoosterWindowPrepView target = this.target;
    // Throws on a second unbind, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkInstallationMaintenance = null;

    super.unbind();
  }
}
