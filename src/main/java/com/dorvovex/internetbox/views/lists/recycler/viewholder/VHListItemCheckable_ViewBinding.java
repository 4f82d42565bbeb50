/*
 * Attaches the selectable row's six views to the holder's fields and nulls them all on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHListItemCheckable_ViewBinding implements Unbinder {
  public VHListItemCheckable target;

  public VHListItemCheckable_ViewBinding(VHListItemCheckable target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if its id is absent or the view has the wrong
    // type.
    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.list_item_state, "field 'stateView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.list_item_description, "field 'descriptionView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'iconView'", ImageView.class);
    // The spacer is fetched as a plain View with no type check, since only its margin is changed.
    target.spaceLeft = Utils.findRequiredView(source, R.id.list_item_space_left, "field 'spaceLeft'");
    target.stateIconView = Utils.findRequiredViewAsType(source, R.id.list_item_state_icon, "field 'stateIconView'", ImageView.class);
  }

  @Override
  public void unbind() {
    VHListItemCheckable target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.stateView = null;
    target.descriptionView = null;
    target.iconView = null;
    target.spaceLeft = null;
    target.stateIconView = null;
  }
}
