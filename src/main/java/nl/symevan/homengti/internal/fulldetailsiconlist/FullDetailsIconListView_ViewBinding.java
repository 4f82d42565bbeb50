/*
 * Binds the icon RecyclerView from the fragment's layout after the base class binds its own views,
 * and clears it again on unbind. findRequiredViewAsType throws when the id is missing or the view
 * has another type.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class FullDetailsIconListView_ViewBinding extends BaseView_ViewBinding {
  private FullDetailsIconListView target;

  public FullDetailsIconListView_ViewBinding(FullDetailsIconListView target, View source) {
    super(target, source);

    this.target = target;

    target.iconsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.full_details_icon_list, "field 'iconsListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FullDetailsIconListView target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconsListRecyclerView = null;

    super.unbind();
  }
}
