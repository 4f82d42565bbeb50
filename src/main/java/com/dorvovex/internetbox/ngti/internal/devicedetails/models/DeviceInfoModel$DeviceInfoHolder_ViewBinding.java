/*
 * Binds the title and text views of a device info row onto the holder and releases them on unbind.
 * A missing or mistyped view makes the constructor fail immediately.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DeviceInfoModel$DeviceInfoHolder_ViewBinding implements Unbinder {
  public DeviceInfoModel.DeviceInfoHolder target;

  public DeviceInfoModel$DeviceInfoHolder_ViewBinding(DeviceInfoModel.DeviceInfoHolder target,
      View source) {
    this.target = target;

    target.detailsTitleView = Utils.findRequiredViewAsType(source, R.id.device_details_info_title, "field 'detailsTitleView'", TextView.class);
    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.device_details_info_text, "field 'detailsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceInfoModel.DeviceInfoHolder target = this.target;
    // Unbinding twice throws because the first call already nulled target. The holder's view
    // fields are cleared only after this check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsTitleView = null;
    target.detailsTextView = null;
  }
}
