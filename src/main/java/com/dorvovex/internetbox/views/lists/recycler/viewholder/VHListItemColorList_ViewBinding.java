/*
 * Attaches the color row's label and color selector widget to the holder's fields and nulls them
 * on unbind. The selector must be a WidgetDeviceColorsSelector in the layout.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.WidgetDeviceColorsSelector;

public class VHListItemColorList_ViewBinding implements Unbinder {
  public VHListItemColorList target;

  public VHListItemColorList_ViewBinding(VHListItemColorList target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    // Fails with the quoted field name if ll_colors_container is missing or is not a
    // WidgetDeviceColorsSelector.
    target.colorsContainer = Utils.findRequiredViewAsType(source, R.id.ll_colors_container, "field 'colorsContainer'", WidgetDeviceColorsSelector.class);
  }

  @Override
  public void unbind() {
    VHListItemColorList target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.colorsContainer = null;
  }
}
