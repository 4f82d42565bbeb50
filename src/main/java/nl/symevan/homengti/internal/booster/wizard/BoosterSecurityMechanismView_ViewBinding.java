/*
 * Binds BoosterSecurityMechanismView's four fields to views in the inflated layout by id, and
 * clears them again on unbind. The superclass binds and clears the base-view part around these
 * steps.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class BoosterSecurityMechanismView_ViewBinding extends BaseView_ViewBinding {
  private BoosterSecurityMechanismView target;

  public BoosterSecurityMechanismView_ViewBinding(BoosterSecurityMechanismView target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the id is missing from source, and findRequiredViewAsType also
    // checks the view's class, so a layout change fails here rather than as a later
    // NullPointerException.
    target.plugging = Utils.findRequiredView(source, R.id.ports_security_plugging, "field 'plugging'");
    target.unplugging = Utils.findRequiredView(source, R.id.ports_security_unplugging, "field 'unplugging'");
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", ImageView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.booster_port_security_text, "field 'details'", TextView.class);
  }

  @Override
  public void unbind() {
    BoosterSecurityMechanismView target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plugging = null;
    target.unplugging = null;
    target.placeholder = null;
    target.details = null;

    super.unbind();
  }
}
