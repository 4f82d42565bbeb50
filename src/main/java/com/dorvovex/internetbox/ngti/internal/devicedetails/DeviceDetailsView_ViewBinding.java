/*
 * Generated ButterKnife binding that looks up the optional RecyclerView when constructed and
 * clears it on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.ngti.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class DeviceDetailsView_ViewBinding extends BaseView_ViewBinding {
  private DeviceDetailsView target;

  public DeviceDetailsView_ViewBinding(DeviceDetailsView target, View source) {
    super(target, source);

    this.target = target;

    // Left null when the layout lacks the id rather than throwing.
    target.deviceRecyclerView = Utils.findOptionalViewAsType(source, R.id.device_details_list, "field 'deviceRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceDetailsView target = this.target;
    // A second unbind throws because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceRecyclerView = null;

    super.unbind();
  }
}
