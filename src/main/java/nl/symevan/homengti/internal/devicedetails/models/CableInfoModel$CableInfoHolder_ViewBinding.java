/*
 * Fills the four view fields of a CableInfoHolder from a row view and clears them again, in the
 * form that ButterKnife.bind looks up for that holder type.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class CableInfoModel$CableInfoHolder_ViewBinding implements Unbinder {
  private CableInfoModel.CableInfoHolder target;

  public CableInfoModel$CableInfoHolder_ViewBinding(CableInfoModel.CableInfoHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // row layout must contain all four ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.device_details_conn_info_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.device_details_conn_info_subtitle, "field 'subTitle'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.device_details_conn_info_separator, "field 'separator'");
    target.deviceImageView = Utils.findRequiredViewAsType(source, R.id.device_details_conn_info_image, "field 'deviceImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CableInfoModel.CableInfoHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.separator = null;
    target.deviceImageView = null;
  }
}
