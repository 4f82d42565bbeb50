/*
 * Butter Knife binding for the info-icon row holder. It assigns the ConstraintLayout
 * full_details_icon_info to rowView and the ImageView full_details_icon_info_image to
 * iconImageView, and unbind nulls both.
 */
package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsListIconInfoEpoxyModel$FullDetailsListIconInfo_ViewBinding implements Unbinder {
  private FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo target;

  public FullDetailsListIconInfoEpoxyModel$FullDetailsListIconInfo_ViewBinding(
      FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has a different type than expected.
    target.rowView = Utils.findRequiredViewAsType(source, R.id.full_details_icon_info, "field 'rowView'", ConstraintLayout.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.full_details_icon_info_image, "field 'iconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
    target.iconImageView = null;
  }
}
