/*
 * Assigns IconInfoView's link field from the view with id link_icon_info and clears it on unbind;
 * having no base binding, it implements Unbinder directly. A second unbind throws, since target is
 * already null.
 */
package com.dorvovex.internetbox.ngti.internal.util;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class IconInfoView_ViewBinding implements Unbinder {
  public IconInfoView target;

  public IconInfoView_ViewBinding(IconInfoView target, View source) {
    this.target = target;

    target.link = Utils.findRequiredViewAsType(source, R.id.link_icon_info, "field 'link'", TextView.class);
  }

  @Override
  public void unbind() {
    IconInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.link = null;
  }
}
