/*
 * Binds the single text view of the row to the holder. A missing or mistyped view makes the
 * constructor fail. Unbind nulls the field after checking the binding was not already cleared, and
 * throws on a second call.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class NoConnectedDevicesModel$NoConnectedDevicesHolder_ViewBinding implements Unbinder {
  public NoConnectedDevicesModel.NoConnectedDevicesHolder target;

  public NoConnectedDevicesModel$NoConnectedDevicesHolder_ViewBinding(
      NoConnectedDevicesModel.NoConnectedDevicesHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.device_details_no_devices_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    NoConnectedDevicesModel.NoConnectedDevicesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
