/*
 * Binds the list fragment's RecyclerView and add button from its root view, on top of the bindings
 * made by BaseView_ViewBinding, and clears them on unbind before the base bindings.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class DeviceListView_ViewBinding extends BaseView_ViewBinding {
  public DeviceListView target;

  public DeviceListView_ViewBinding(DeviceListView target, View source) {
    super(target, source);

    this.target = target;

    target.deviceListRecyclerView = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceListRecyclerView'", RecyclerView.class);
    target.addWlanBoxButton = Utils.findRequiredViewAsType(source, R.id.device_list_add_button, "field 'addWlanBoxButton'", Button.class);
  }

  @Override
  public void unbind() {
    DeviceListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceListRecyclerView = null;
    target.addWlanBoxButton = null;

    // The base unbind runs last, after this class has cleared its own fields and target, so a
    // repeated unbind throws here before reaching it.
    super.unbind();
  }
}
