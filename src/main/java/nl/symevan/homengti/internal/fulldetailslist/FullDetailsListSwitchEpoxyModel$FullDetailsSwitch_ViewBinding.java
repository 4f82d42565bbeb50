/*
 * Connects a FullDetailsSwitch holder to its row by looking up the title view and the switch by
 * id, and clears both fields again on unbind.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsListSwitchEpoxyModel$FullDetailsSwitch_ViewBinding implements Unbinder {
  private FullDetailsListSwitchEpoxyModel.FullDetailsSwitch target;

  public FullDetailsListSwitchEpoxyModel$FullDetailsSwitch_ViewBinding(FullDetailsListSwitchEpoxyModel.FullDetailsSwitch target,
      View source) {
    this.target = target;

    // Throws if either id is missing from source or points to a view of another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.full_details_switch_title, "field 'titleView'", TextView.class);
    target.toggleView = Utils.findRequiredViewAsType(source, R.id.full_details_switch_toggle, "field 'toggleView'", Switch.class);
  }

  @Override
  public void unbind() {
    FullDetailsListSwitchEpoxyModel.FullDetailsSwitch target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.toggleView = null;
  }
}
