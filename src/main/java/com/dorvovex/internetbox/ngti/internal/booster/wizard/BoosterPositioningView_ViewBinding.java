/*
 * Binds linkRepositioning of BoosterPositioningView to the view with id link_repositioning,
 * failing if the layout lacks that id. On unbind it nulls the field and then lets
 * BaseView_ViewBinding clear the inherited bindings.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BoosterPositioningView_ViewBinding extends BaseView_ViewBinding {
  public BoosterPositioningView target;

  public BoosterPositioningView_ViewBinding(BoosterPositioningView target, View source) {
    super(target, source);

    this.target = target;

    target.linkRepositioning = Utils.findRequiredView(source, R.id.link_repositioning, "field 'linkRepositioning'");
  }

  @Override
  public void unbind() {
    BoosterPositioningView target = this.target;
    // Only the first unbind passes this check, because that call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.linkRepositioning = null;

    super.unbind();
  }
}
