/*
 * Extends the base binding with the info link of CalteTixView. The base constructor binds the
 * shared views first, and unbind clears the link before delegating.
 */
package com.dorvovex.internetbox.ngti.internal.caltetix;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class CalteTixView_ViewBinding extends BaseView_ViewBinding {
  /**
   * Shadows the base class field, so each class checks and clears its own reference. A repeated
   * unbind throws here before reaching the base.
   */
  public CalteTixView target;

  public CalteTixView_ViewBinding(CalteTixView target, View source) {
    super(target, source);
    this.target = target;

    target.calteTixLink = Utils.findRequiredViewAsType(source, R.id.adding_method_link, "field 'calteTixLink'", TextView.class);
  }

  @Override
  public void unbind() {
    CalteTixView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calteTixLink = null;

    super.unbind();
  }
}
