/*
 * Butter Knife binding for the bottom-icon row holder. It assigns the ImageView with id
 * full_icon_bottom to iconImageView and sets it back to null on unbind.
 */
package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsListIconBottomEpoxyModel$FullDetailsListIconBottom_ViewBinding implements Unbinder {
  private FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom target;

  public FullDetailsListIconBottomEpoxyModel$FullDetailsListIconBottom_ViewBinding(
      FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom target, View source) {
    this.target = target;

    // Throws if full_icon_bottom is absent from the row layout or is not an ImageView.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.full_icon_bottom, "field 'iconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
  }
}
