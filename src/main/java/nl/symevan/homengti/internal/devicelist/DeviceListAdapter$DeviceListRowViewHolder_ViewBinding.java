/*
 * Binds a device-list row holder's title, subtitle and icon fields to views found by id in the row
 * layout. unbind clears those fields again.
 */
package nl.symevan.homengti.internal.devicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class DeviceListAdapter$DeviceListRowViewHolder_ViewBinding implements Unbinder {
  private DeviceListAdapter.DeviceListRowViewHolder target;

  public DeviceListAdapter$DeviceListRowViewHolder_ViewBinding(
      DeviceListAdapter.DeviceListRowViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name appears in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.device_list_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.device_list_subtitle, "field 'subTitleTextView'", TextView.class);
    target.deviceListIcon = Utils.findRequiredViewAsType(source, R.id.device_list_icon, "field 'deviceListIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceListAdapter.DeviceListRowViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.deviceListIcon = null;
  }
}
