/*
 * Connects the title and text fields of a FullDetailsInfo holder to the matching views of an
 * inflated info row by id, and clears them on unbind. If a view is missing from the layout, the
 * constructor fails rather than leaving a null field. Unbinding twice throws, because the target
 * is already cleared.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsListInfoEpoxyModel$FullDetailsInfo_ViewBinding implements Unbinder {
  private FullDetailsListInfoEpoxyModel.FullDetailsInfo target;

  public FullDetailsListInfoEpoxyModel$FullDetailsInfo_ViewBinding(FullDetailsListInfoEpoxyModel.FullDetailsInfo target, View source) {
    this.target = target;

    target.detailsTitleView = Utils.findRequiredViewAsType(source, R.id.full_details_info_title, "field 'detailsTitleView'", TextView.class);
    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.full_details_info_text, "field 'detailsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FullDetailsListInfoEpoxyModel.FullDetailsInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsTitleView = null;
    target.detailsTextView = null;
  }
}
