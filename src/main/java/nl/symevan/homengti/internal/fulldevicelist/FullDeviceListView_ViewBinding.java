/*
 * Binds the fragment's RecyclerView from the inflated layout and clears it again on unbind.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class FullDeviceListView_ViewBinding extends BaseView_ViewBinding {
  private FullDeviceListView target;

  @UiThread
  public FullDeviceListView_ViewBinding(FullDeviceListView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.full_device_list is missing or is not a RecyclerView; the error message names
    // the field.
    target.deviceListRecyclerView = Utils.findRequiredViewAsType(source, R.id.full_device_list, "field 'deviceListRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDeviceListView target = this.target;
    // A second unbind throws. The target is cleared before its fields, so the check holds, and the
    // base bindings are released last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceListRecyclerView = null;

    super.unbind();
  }
}
