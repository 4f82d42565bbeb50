/*
 * Fills and clears the two text views of a DeviceInfoHolder for ButterKnife.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class DeviceInfoModel$DeviceInfoHolder_ViewBinding implements Unbinder {
  private DeviceInfoModel.DeviceInfoHolder target;

  public DeviceInfoModel$DeviceInfoHolder_ViewBinding(DeviceInfoModel.DeviceInfoHolder target,
      View source) {
    this.target = target;

    // The lookups throw if either id is absent from the layout or is not a TextView, so a failure
    // surfaces when the row view is bound to the holder.
    target.detailsTitleView = Utils.findRequiredViewAsType(source, R.id.device_details_info_title, "field 'detailsTitleView'", TextView.class);
    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.device_details_info_text, "field 'detailsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceInfoModel.DeviceInfoHolder target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsTitleView = null;
    target.detailsTextView = null;
  }
}
