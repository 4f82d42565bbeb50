/*
 * Binds the scanner and viewfinder views of the QR layout to the target's fields after the base
 * bindings, and clears them before the base fields on unbind. Each lookup is required, so a
 * missing id fails construction. A second unbind throws because target is already null.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.FixedFramingRectBarcodeView;
import com.dorvovex.internetbox.views.ViewfinderView;

public class AddNewDeviceScanQRCodeView_ViewBinding extends BaseAddDeviceView_ViewBinding {
  public AddNewDeviceScanQRCodeView target;

  public AddNewDeviceScanQRCodeView_ViewBinding(AddNewDeviceScanQRCodeView target, View source) {
    super(target, source);

    this.target = target;

    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_scanner, "field 'barcodeView'", FixedFramingRectBarcodeView.class);
    target.viewFinder = Utils.findRequiredViewAsType(source, R.id.view_finder, "field 'viewFinder'", ViewfinderView.class);
  }

  @Override
  public void unbind() {
    AddNewDeviceScanQRCodeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeView = null;
    target.viewFinder = null;

    super.unbind();
  }
}
