/*
 * Binds the two views that DeviceControlActivity needs: the constructor looks up the container and
 * nav bar in the source view and writes them into the activity's fields. unbind clears those
 * fields and drops the target, and a second unbind throws IllegalStateException.
 */
package com.dorvovex.internetbox.activities.home;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.device_settings.DeviceNavBar;

public class DeviceControlActivity_ViewBinding implements Unbinder {
  public DeviceControlActivity target;

  public DeviceControlActivity_ViewBinding(DeviceControlActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the quoted field name is used in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.device_container, "field 'container'", ViewGroup.class);
    target.deviceNavbar = Utils.findRequiredViewAsType(source, R.id.device_nav_bar, "field 'deviceNavbar'", DeviceNavBar.class);
  }

  @Override
  public void unbind() {
    DeviceControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.deviceNavbar = null;
  }
}
