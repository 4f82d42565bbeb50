/*
 * Fills the row holder's title, subtitle and icon fields from the row view by id, and clears all
 * three on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DeviceListAdapter$DeviceListRowViewHolder_ViewBinding implements Unbinder {
  public DeviceListAdapter.DeviceListRowViewHolder target;

  public DeviceListAdapter$DeviceListRowViewHolder_ViewBinding(DeviceListAdapter.DeviceListRowViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row view or the view has another
    // type, so the row layout must contain all three ids.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.device_list_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.device_list_subtitle, "field 'subTitleTextView'", TextView.class);
    target.deviceListIcon = Utils.findRequiredViewAsType(source, R.id.device_list_icon, "field 'deviceListIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceListAdapter.DeviceListRowViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.deviceListIcon = null;
  }
}
