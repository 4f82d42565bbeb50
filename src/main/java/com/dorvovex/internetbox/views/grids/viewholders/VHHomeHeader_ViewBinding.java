/*
 * Binds the four views of a home grid header holder from its inflated layout and clears them
 * again. The constructor looks each view up by id through Butter Knife's required-view helpers,
 * which throw when a view is missing. unbind nulls the same fields and can run only once per
 * binding.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeHeader_ViewBinding implements Unbinder {
  public VHHomeHeader target;

  public VHHomeHeader_ViewBinding(VHHomeHeader target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.view_home_grid_header_title, "field 'headerTitle'", TextView.class);
    target.headerSubtitle = Utils.findRequiredViewAsType(source, R.id.view_home_grid_header_subtitle, "field 'headerSubtitle'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
  }

  @Override
  public void unbind() {
    VHHomeHeader target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerSubtitle = null;
    target.divider = null;
    target.space = null;
  }
}
