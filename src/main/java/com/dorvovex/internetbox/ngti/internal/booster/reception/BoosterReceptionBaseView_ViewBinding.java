/*
 * Binds BoosterReceptionBaseView's reception view from the layout by id and clears it on unbind
 * before the base binding clears its own fields.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BoosterReceptionBaseView_ViewBinding extends BaseView_ViewBinding {
  public BoosterReceptionBaseView target;

  public BoosterReceptionBaseView_ViewBinding(BoosterReceptionBaseView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks R.id.booster_reception or it is not a BoosterReceptionView.
    target.boosterReceptionView = Utils.findRequiredViewAsType(source, R.id.booster_reception, "field 'boosterReceptionView'", BoosterReceptionView.class);
  }

  @Override
  public void unbind() {
    BoosterReceptionBaseView target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boosterReceptionView = null;

    super.unbind();
  }
}
