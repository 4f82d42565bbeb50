/*
 * Butter Knife binding for a ListItemNavigation view holder that looks up the label, the
 * description, the icon, the arrow, the divider and the top line in the row layout, and nulls all
 * of them on unbind.
 */
package com.dorvovex.internetbox.model.listitems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ListItemNavigation$ViewHolder_ViewBinding implements Unbinder {
  public ListItemNavigation.ViewHolder target;

  public ListItemNavigation$ViewHolder_ViewBinding(ListItemNavigation.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent or the view has the wrong type.
    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.list_item_description, "field 'descriptionView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'iconView'", ImageView.class);
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.list_item_arrow, "field 'arrowView'", ImageView.class);
    // The divider and the top line are looked up as plain Views, so any view type is accepted for
    // them.
    target.dividerView = Utils.findRequiredView(source, R.id.list_item_divider, "field 'dividerView'");
    target.topLineView = Utils.findRequiredView(source, R.id.list_item_top_line, "field 'topLineView'");
  }

  @Override
  public void unbind() {
    ListItemNavigation.ViewHolder target = this.target;
    // target is cleared on the first call, so calling unbind again throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so that the holder keeps no references to views.
    target.labelView = null;
    target.descriptionView = null;
    target.iconView = null;
    target.arrowView = null;
    target.dividerView = null;
    target.topLineView = null;
  }
}
