/*
 * Butter Knife binding that fills a GridItemIcon view holder's icon view from its item layout and
 * clears it again on unbind.
 */
package com.dorvovex.internetbox.model.listitems;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class GridItemIcon$ViewHolder_ViewBinding implements Unbinder {
  public GridItemIcon.ViewHolder target;

  public GridItemIcon$ViewHolder_ViewBinding(GridItemIcon.ViewHolder target, View source) {
    this.target = target;

    // The lookup of list_item_icon fails with an exception naming the field if the view is missing
    // or is not an ImageView.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'iconView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GridItemIcon.ViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws. Nulling iconView drops
    // the holder's reference to the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
  }
}
