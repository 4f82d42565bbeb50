/*
 * Binds the empty-USB row holder to its layout: the constructor looks up the header title TextView
 * in the source view and stores it on the holder, and unbind releases that reference again.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDeviceListUSBEmptyEpoxyModel$UsbEmptyDeviceBody_ViewBinding implements Unbinder {
  public FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody target;

  public FullDeviceListUSBEmptyEpoxyModel$UsbEmptyDeviceBody_ViewBinding(
      FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody target, View source) {
    this.target = target;

    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.full_device_header_title, "field 'headerTitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means any later unbind call hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.headerTitleView = null;
  }
}
