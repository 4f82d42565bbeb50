/*
 * Connects a SimpleRowItemView to its inflated layout. It looks up the icon, the three text views,
 * the switch, both separators, the arrow and the state icon by id, and it writes them into the
 * row's public fields together with a default state text color. unbind nulls the view fields once
 * and throws if it is called again. Each lookup is required, so the layout must contain every one
 * of these ids with a matching type.
 */
package com.dorvovex.internetbox.views.custom_views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

public class SimpleRowItemView_ViewBinding implements Unbinder {
  public SimpleRowItemView target;

  public SimpleRowItemView_ViewBinding(SimpleRowItemView target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'icon'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'label'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.list_item_state, "field 'state'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.list_item_description, "field 'description'", TextView.class);
    target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggle_switch, "field 'toggleSwitch'", ExSwitch.class);
    target.topLine = Utils.findRequiredView(source, R.id.list_item_top_line, "field 'topLine'");
    target.bottomLine = Utils.findRequiredView(source, R.id.list_item_bottom_line, "field 'bottomLine'");
    target.itemArrow = Utils.findRequiredViewAsType(source, R.id.list_item_arrow, "field 'itemArrow'", AppCompatImageView.class);
    target.iconItemState = Utils.findRequiredViewAsType(source, R.id.icon_item_state, "field 'iconItemState'", AppCompatImageView.class);

    // The color comes from the source view's context and is stored before the attributes are read,
    // where it serves as the fallback.
    Context context = source.getContext();
    target.defaultStateTextColor = ContextCompat.getColor(context, R.color.warm_grey);
  }

  @Override
  public void unbind() {
    SimpleRowItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared here; defaultStateTextColor is an int and keeps its value.
    target.icon = null;
    target.label = null;
    target.state = null;
    target.description = null;
    target.toggleSwitch = null;
    target.topLine = null;
    target.bottomLine = null;
    target.itemArrow = null;
    target.iconItemState = null;
  }
}
