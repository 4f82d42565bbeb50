/*
 * Connects a BaseDeviceActions screen to its recycler view and device toolbar by looking both up
 * in the given root view, and clears those two references again when unbind is called.
 */
package com.dorvovex.internetbox.views.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.device_settings.DeviceToolbar;

public class BaseDeviceActions_ViewBinding implements Unbinder {
  public BaseDeviceActions target;

  public BaseDeviceActions_ViewBinding(BaseDeviceActions target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.deviceToolbar = Utils.findRequiredViewAsType(source, R.id.device_toolbar, "field 'deviceToolbar'", DeviceToolbar.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled before the fields are cleared, so
    // a second unbind call throws instead of clearing a target that is already detached.
    BaseDeviceActions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.deviceToolbar = null;
  }
}
