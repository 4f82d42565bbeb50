/*
 * Binds the two child views of a DeviceListView, the device list RecyclerView and the add button,
 * from the inflated layout. It also releases them on unbind, on top of the bindings handled by
 * BaseView_ViewBinding.
 */
package nl.symevan.homengti.internal.devicelist;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class DeviceListView_ViewBinding extends BaseView_ViewBinding {
  private DeviceListView target;

  public DeviceListView_ViewBinding(DeviceListView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.deviceListRecyclerView = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceListRecyclerView'", RecyclerView.class);
    target.addWlanBoxButton = Utils.findRequiredViewAsType(source, R.id.device_list_add_button, "field 'addWlanBoxButton'", Button.class);
  }

  @Override
  public void unbind() {
    DeviceListView target = this.target;
    // A second unbind fails here because the first one cleared target; this class's fields are
    // nulled before the super call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceListRecyclerView = null;
    target.addWlanBoxButton = null;

    super.unbind();
  }
}
