/*
 * Connects a FullDetailsMore holder to its inflated row. The constructor looks up the row
 * container and both text views by id and stores them in the holder's fields, and unbind clears
 * those fields again. Each binding object serves exactly one target.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsListMoreEpoxyModel$FullDetailsMore_ViewBinding implements Unbinder {
  private FullDetailsListMoreEpoxyModel.FullDetailsMore target;

  public FullDetailsListMoreEpoxyModel$FullDetailsMore_ViewBinding(FullDetailsListMoreEpoxyModel.FullDetailsMore target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // field name is only used in that error message.
    target.rowView = Utils.findRequiredViewAsType(source, R.id.full_details_more, "field 'rowView'", ConstraintLayout.class);
    target.detailsTitleView = Utils.findRequiredViewAsType(source, R.id.full_details_more_title, "field 'detailsTitleView'", TextView.class);
    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.full_details_more_text, "field 'detailsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FullDetailsListMoreEpoxyModel.FullDetailsMore target = this.target;
    // A second unbind throws rather than doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
    target.detailsTitleView = null;
    target.detailsTextView = null;
  }
}
