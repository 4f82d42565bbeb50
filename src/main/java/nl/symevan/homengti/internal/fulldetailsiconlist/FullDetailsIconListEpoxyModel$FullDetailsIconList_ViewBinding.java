/*
 * Connects one icon row holder to its view. The constructor looks up R.id.full_icon_list in the
 * given row view and stores it on the holder, and fails if the view is absent or is not an
 * ImageView.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsIconListEpoxyModel$FullDetailsIconList_ViewBinding implements Unbinder {
  private FullDetailsIconListEpoxyModel.FullDetailsIconList target;

  public FullDetailsIconListEpoxyModel$FullDetailsIconList_ViewBinding(
      FullDetailsIconListEpoxyModel.FullDetailsIconList target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.full_icon_list, "field 'iconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullDetailsIconListEpoxyModel.FullDetailsIconList target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
  }
}
