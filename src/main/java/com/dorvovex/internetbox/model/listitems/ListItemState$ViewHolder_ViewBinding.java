/*
 * Butter Knife binding that sets the label, icon, state text, divider and top line views of a
 * ListItemState view holder, and nulls them on unbind.
 */
package com.dorvovex.internetbox.model.listitems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ListItemState$ViewHolder_ViewBinding implements Unbinder {
  public ListItemState.ViewHolder target;

  public ListItemState$ViewHolder_ViewBinding(ListItemState.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw an exception that names the field.
    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'iconView'", ImageView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.list_item_state, "field 'stateView'", TextView.class);
    // The divider and the top line are bound as plain Views with no type check.
    target.dividerView = Utils.findRequiredView(source, R.id.list_item_divider, "field 'dividerView'");
    target.topLineView = Utils.findRequiredView(source, R.id.list_item_top_line, "field 'topLineView'");
  }

  @Override
  public void unbind() {
    ListItemState.ViewHolder target = this.target;
    // target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are cleared so that the holder releases its views.
    target.labelView = null;
    target.iconView = null;
    target.stateView = null;
    target.dividerView = null;
    target.topLineView = null;
  }
}
