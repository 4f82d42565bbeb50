/*
 * Binds FullDeviceListView's RecyclerView on top of the bindings made by BaseView_ViewBinding, and
 * unbind releases it before delegating to the base class; a second unbind throws
 * IllegalStateException.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class FullDeviceListView_ViewBinding extends BaseView_ViewBinding {
  public FullDeviceListView target;

  public FullDeviceListView_ViewBinding(FullDeviceListView target, View source) {
    // The base binding runs first, so base fields are set before this class's own field.
    super(target, source);

    this.target = target;

    target.deviceListRecyclerView = Utils.findRequiredViewAsType(source, R.id.full_device_list, "field 'deviceListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FullDeviceListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceListRecyclerView = null;

    super.unbind();
  }
}
