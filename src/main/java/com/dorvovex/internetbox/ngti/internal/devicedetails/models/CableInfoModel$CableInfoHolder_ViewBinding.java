/*
 * Looks up the four views of a cable info row in the inflated source view, stores them on the
 * holder, and clears them again on unbind. Each lookup fails at once if its id is missing from the
 * layout or the view has another type.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class CableInfoModel$CableInfoHolder_ViewBinding implements Unbinder {
  public CableInfoModel.CableInfoHolder target;

  public CableInfoModel$CableInfoHolder_ViewBinding(CableInfoModel.CableInfoHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.device_details_conn_info_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.device_details_conn_info_subtitle, "field 'subTitle'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.device_details_conn_info_separator, "field 'separator'");
    target.deviceImageView = Utils.findRequiredViewAsType(source, R.id.device_details_conn_info_image, "field 'deviceImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CableInfoModel.CableInfoHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.separator = null;
    target.deviceImageView = null;
  }
}
