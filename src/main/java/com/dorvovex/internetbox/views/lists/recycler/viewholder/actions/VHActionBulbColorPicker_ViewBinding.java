/*
 * Extends the shared switchable-row binding with the four required views of the color row: the
 * picker area, the segmented toggle, the palette image and the saved-colors strip. The superclass
 * binds its own views before these are looked up. unbind throws if it is repeated; otherwise it
 * clears the four fields and then hands over to the superclass.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.TouchExclusiveImageView;
import com.dorvovex.internetbox.views.widgets.WidgetBulbSavedColorsSmall;
import com.dorvovex.internetbox.views.widgets.colorpicker.WidgetColorPickerArea;

import info.hoang8f.android.segmented.SegmentedGroup;

public class VHActionBulbColorPicker_ViewBinding extends VHSwitchableAnimatedItemAction_ViewBinding {
  public VHActionBulbColorPicker target;

  public VHActionBulbColorPicker_ViewBinding(VHActionBulbColorPicker target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup also checks the view's class, so a layout with a different widget at one of
    // these ids fails here rather than at first use.
    target.colorPickerArea = Utils.findRequiredViewAsType(source, R.id.widget_picker_area, "field 'colorPickerArea'", WidgetColorPickerArea.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented, "field 'segmentedGroup'", SegmentedGroup.class);
    target.palette = Utils.findRequiredViewAsType(source, R.id.palette, "field 'palette'", TouchExclusiveImageView.class);
    target.savedColors = Utils.findRequiredViewAsType(source, R.id.widget_color_selector, "field 'savedColors'", WidgetBulbSavedColorsSmall.class);
  }

  @Override
  public void unbind() {
    VHActionBulbColorPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorPickerArea = null;
    target.segmentedGroup = null;
    target.palette = null;
    target.savedColors = null;

    super.unbind();
  }
}
