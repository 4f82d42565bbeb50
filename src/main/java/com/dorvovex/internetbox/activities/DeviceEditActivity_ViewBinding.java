/*
 * Fills DeviceEditActivity's public view fields from an inflated layout by resource id and clears
 * them again on unbind. It binds no click handlers; the activity attaches its own listeners in
 * initViews. A binding can be unbound only once.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DeviceEditActivity_ViewBinding implements Unbinder {
  public DeviceEditActivity target;

  public DeviceEditActivity_ViewBinding(DeviceEditActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if its id is missing or has the wrong view type, so
    // the layout must contain all eight views.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.icons_grid, "field 'gridView'", GridView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_edit_text_name, "field 'deviceName'", EditText.class);
    target.detailsIP = Utils.findRequiredViewAsType(source, R.id.device_details_ip, "field 'detailsIP'", TextView.class);
    target.detailsIPv6 = Utils.findRequiredViewAsType(source, R.id.device_details_ipv6, "field 'detailsIPv6'", TextView.class);
    target.detailsMac = Utils.findRequiredViewAsType(source, R.id.device_details_mac, "field 'detailsMac'", TextView.class);
    target.detailsIPHeader = Utils.findRequiredViewAsType(source, R.id.device_details_ip_header, "field 'detailsIPHeader'", TextView.class);
    target.detailsIPv6Header = Utils.findRequiredViewAsType(source, R.id.device_details_ipv6_header, "field 'detailsIPv6Header'", TextView.class);
    target.detailsMacHeader = Utils.findRequiredViewAsType(source, R.id.device_details_mac_header, "field 'detailsMacHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceEditActivity target = this.target;
    // A repeated unbind throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, activity code that reads these fields, such as canSaveChanges or saveDevice,
    // would meet null views.
    target.gridView = null;
    target.deviceName = null;
    target.detailsIP = null;
    target.detailsIPv6 = null;
    target.detailsMac = null;
    target.detailsIPHeader = null;
    target.detailsIPv6Header = null;
    target.detailsMacHeader = null;
  }
}
