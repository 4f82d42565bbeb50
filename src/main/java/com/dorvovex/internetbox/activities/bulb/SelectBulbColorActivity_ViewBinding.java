/*
 * Binds SelectBulbColorActivity's picker area and segmented group from a source view, failing if
 * either id is absent or of the wrong type, and nulls both on unbind.
 */
package com.dorvovex.internetbox.activities.bulb;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.ExtendedSegmentedGroup;
import com.dorvovex.internetbox.views.widgets.colorpicker.WidgetColorPickerArea;

public class SelectBulbColorActivity_ViewBinding implements Unbinder {
  public SelectBulbColorActivity target;

  public SelectBulbColorActivity_ViewBinding(SelectBulbColorActivity target, View source) {
    this.target = target;

    target.colorPickerArea = Utils.findRequiredViewAsType(source, R.id.widget_picker_area, "field 'colorPickerArea'", WidgetColorPickerArea.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented, "field 'segmentedGroup'", ExtendedSegmentedGroup.class);
  }

  @Override
  public void unbind() {
    SelectBulbColorActivity target = this.target;
    // Unbinding twice throws since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorPickerArea = null;
    target.segmentedGroup = null;
  }
}
