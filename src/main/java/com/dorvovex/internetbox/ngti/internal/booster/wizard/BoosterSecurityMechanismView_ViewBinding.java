/*
 * Binds plugging, unplugging, placeholder and details of BoosterSecurityMechanismView from the
 * source view by id. On unbind it nulls them and then hands over to BaseView_ViewBinding for the
 * inherited bindings.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BoosterSecurityMechanismView_ViewBinding extends BaseView_ViewBinding {
  public BoosterSecurityMechanismView target;

  public BoosterSecurityMechanismView_ViewBinding(BoosterSecurityMechanismView target,
      View source) {
    super(target, source);

    this.target = target;

    target.plugging = Utils.findRequiredView(source, R.id.ports_security_plugging, "field 'plugging'");
    target.unplugging = Utils.findRequiredView(source, R.id.ports_security_unplugging, "field 'unplugging'");
    // These two lookups also check the view's type. A layout whose id points at a view of another
    // class fails here, not at the first setImageResource or setText.
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", ImageView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.booster_port_security_text, "field 'details'", TextView.class);
  }

  @Override
  public void unbind() {
    BoosterSecurityMechanismView target = this.target;
    // A second unbind fails here because the first one cleared target. Clearing target before the
    // fields means a call that fails partway still cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.plugging = null;
    target.unplugging = null;
    target.placeholder = null;
    target.details = null;

    super.unbind();
  }
}
