/*
 * Butter Knife binding that fills a ListItemToggle view holder's label, switch, icon and top line
 * from the row layout, and nulls them on unbind.
 */
package com.dorvovex.internetbox.model.listitems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ListItemToggle$ViewHolder_ViewBinding implements Unbinder {
  public ListItemToggle.ViewHolder target;

  public ListItemToggle$ViewHolder_ViewBinding(ListItemToggle.ViewHolder target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    // The switch is looked up as a SwitchCompat, and the lookup throws, naming switchButton, if
    // toggle_switch is missing or has another type.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.toggle_switch, "field 'switchButton'", SwitchCompat.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'iconView'", ImageView.class);
    target.topLineView = Utils.findRequiredView(source, R.id.list_item_top_line, "field 'topLineView'");
  }

  @Override
  public void unbind() {
    ListItemToggle.ViewHolder target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are nulled so that the holder drops its view references.
    target.labelView = null;
    target.switchButton = null;
    target.iconView = null;
    target.topLineView = null;
  }
}
