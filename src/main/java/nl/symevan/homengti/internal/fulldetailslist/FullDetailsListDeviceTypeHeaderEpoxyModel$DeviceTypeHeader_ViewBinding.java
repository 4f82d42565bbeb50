/*
 * Connects the two view fields of a DeviceTypeHeader holder to the views of an inflated row, and
 * releases them again. The constructor looks up both views by id in the source view and assigns
 * them into the target. unbind clears them, and it works only once per binding: a second call
 * finds the target already null and throws.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsListDeviceTypeHeaderEpoxyModel$DeviceTypeHeader_ViewBinding implements Unbinder {
  private FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader target;

  public FullDetailsListDeviceTypeHeaderEpoxyModel$DeviceTypeHeader_ViewBinding(FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader target, View source) {
    this.target = target;

    target.detailsImageView = Utils.findRequiredViewAsType(source, R.id.full_details_info_image, "field 'detailsImageView'", ImageView.class);
    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.full_details_info_text, "field 'detailsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsImageView = null;
    target.detailsTextView = null;
  }
}
