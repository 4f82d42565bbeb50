/*
 * ButterKnife binding for the base bar. The constructor looks up the required separator view in
 * the inflated layout and stores it on the target, and unbind clears it again. A second unbind
 * throws because target is nulled on the first.
 */
package com.dorvovex.internetbox.views.device_settings;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class AbstractDeviceNavBar_ViewBinding implements Unbinder {
  public AbstractDeviceNavBar target;

  public AbstractDeviceNavBar_ViewBinding(AbstractDeviceNavBar target, View source) {
    this.target = target;

    target.separator = Utils.findRequiredView(source, R.id.view_device_nav_bar_separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    AbstractDeviceNavBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.separator = null;
  }
}
