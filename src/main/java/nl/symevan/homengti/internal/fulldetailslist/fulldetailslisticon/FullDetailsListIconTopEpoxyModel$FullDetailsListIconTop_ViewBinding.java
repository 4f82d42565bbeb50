/*
 * Butter Knife binding for the top-icon row holder. It assigns the ConstraintLayout with id
 * full_icon_top to rowView and clears it on unbind.
 */
package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsListIconTopEpoxyModel$FullDetailsListIconTop_ViewBinding implements Unbinder {
  private FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop target;

  public FullDetailsListIconTopEpoxyModel$FullDetailsListIconTop_ViewBinding(
      FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop target, View source) {
    this.target = target;

    // Throws if full_icon_top is missing from the row layout or is not a ConstraintLayout.
    target.rowView = Utils.findRequiredViewAsType(source, R.id.full_icon_top, "field 'rowView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop target = this.target;
    // The first unbind sets target to null, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
  }
}
