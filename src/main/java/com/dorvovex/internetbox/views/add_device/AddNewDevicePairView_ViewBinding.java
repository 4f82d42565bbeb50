/*
 * Binds the pairing view's code field by id after the base bindings, and on unbind clears it
 * before the base fields. A second unbind throws because target is already null, and a layout
 * without the code id fails construction.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.EditTextWithError;

public class AddNewDevicePairView_ViewBinding extends BaseAddDeviceView_ViewBinding {
  public AddNewDevicePairView target;

  public AddNewDevicePairView_ViewBinding(AddNewDevicePairView target, View source) {
    super(target, source);

    this.target = target;

    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditTextWithError.class);
  }

  @Override
  public void unbind() {
    AddNewDevicePairView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;

    super.unbind();
  }
}
