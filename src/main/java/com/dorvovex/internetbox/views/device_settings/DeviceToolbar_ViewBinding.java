/*
 * ButterKnife binding for DeviceToolbar. After the base binding sets the separator, it finds the
 * required Toolbar view by id and stores it on the target. unbind clears the toolbar, lets the
 * base unbind clear the separator, and throws if called a second time.
 */
package com.dorvovex.internetbox.views.device_settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DeviceToolbar_ViewBinding extends AbstractDeviceNavBar_ViewBinding {
  public DeviceToolbar target;

  public DeviceToolbar_ViewBinding(DeviceToolbar target, View source) {
    super(target, source);
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.view_device_toolbar_view, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    DeviceToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
