/*
 * Binds the device-type row's holder, which is the clickable row container plus its title and
 * subtitle text views. The views are looked up by id when constructed and nulled on unbind. A
 * missing view or one of another type makes the lookup throw instead of leaving a field null.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsListDeviceTypeEpoxyModel$FullDetailsDeviceType_ViewBinding implements Unbinder {
  private FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType target;

  public FullDetailsListDeviceTypeEpoxyModel$FullDetailsDeviceType_ViewBinding(
      FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType target, View source) {
    this.target = target;

    target.rowView = Utils.findRequiredViewAsType(source, R.id.full_details_device_type, "field 'rowView'", ConstraintLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.full_details_device_type_title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.full_details_device_type_subtitle, "field 'subtitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
  }
}
