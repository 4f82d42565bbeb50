/*
 * Connects the USB storage row holder to its four views. The constructor finds the total, used and
 * available TextViews and the progress bar in the source view and assigns them to the holder,
 * failing with IllegalStateException if an id is missing or has another view type. unbind clears
 * target and then all four fields, so it succeeds once only.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDeviceListUSBStorageEpoxyModel$UsbStorageBody_ViewBinding implements Unbinder {
  public FullDeviceListUSBStorageEpoxyModel.UsbStorageBody target;

  public FullDeviceListUSBStorageEpoxyModel$UsbStorageBody_ViewBinding(
      FullDeviceListUSBStorageEpoxyModel.UsbStorageBody target, View source) {
    this.target = target;

    target.totalView = Utils.findRequiredViewAsType(source, R.id.row_full_device_details_usb_total, "field 'totalView'", TextView.class);
    target.usedView = Utils.findRequiredViewAsType(source, R.id.row_full_device_details_usb_used, "field 'usedView'", TextView.class);
    target.availableView = Utils.findRequiredViewAsType(source, R.id.row_full_device_details_usb_available, "field 'availableView'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.row_full_device_details_usb_available_progress, "field 'progressView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FullDeviceListUSBStorageEpoxyModel.UsbStorageBody target = this.target;
    // A second unbind lands here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalView = null;
    target.usedView = null;
    target.availableView = null;
    target.progressView = null;
  }
}
