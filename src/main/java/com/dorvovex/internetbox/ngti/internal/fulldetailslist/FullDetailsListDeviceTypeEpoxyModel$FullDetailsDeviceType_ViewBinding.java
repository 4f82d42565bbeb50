/*
 * Butter Knife binding that fills the row, title and subtitle fields of a FullDetailsDeviceType
 * holder from an inflated row and clears them again. Each lookup by id casts the view to the given
 * class and leaves the field null if the id is absent. unbind nulls the three fields and may run
 * only once.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsListDeviceTypeEpoxyModel$FullDetailsDeviceType_ViewBinding implements Unbinder {
  private FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType target;

  public FullDetailsListDeviceTypeEpoxyModel$FullDetailsDeviceType_ViewBinding(
      FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType target, View source) {
    this.target = target;

    target.rowView = Utils.findOptionalViewAsType(source, R.id.full_details_device_type, "field 'rowView'", ConstraintLayout.class);
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.full_details_device_type_title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findOptionalViewAsType(source, R.id.full_details_device_type_subtitle, "field 'subtitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType target = this.target;
    // A repeated unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
  }
}
