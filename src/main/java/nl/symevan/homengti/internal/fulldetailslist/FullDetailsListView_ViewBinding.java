/*
 * Butter Knife binding that finds the RecyclerView with id full_details_list and assigns it to the
 * fragment, after the base binding handles inherited fields. unbind clears that field before
 * clearing the base ones.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class FullDetailsListView_ViewBinding extends BaseView_ViewBinding {
  private FullDetailsListView target;

  public FullDetailsListView_ViewBinding(FullDetailsListView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // RecyclerView.
    target.fullDetailsListView = Utils.findRequiredViewAsType(source, R.id.full_details_list, "field 'fullDetailsListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FullDetailsListView target = this.target;
    // A second unbind fails fast because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullDetailsListView = null;

    super.unbind();
  }
}
