/*
 * Looks up all seven views that VHListItemNavigation.bind() uses and stores them on the holder.
 * unbind() nulls the same seven and throws if it is called twice.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHListItemNavigation_ViewBinding implements Unbinder {
    public VHListItemNavigation target;

    public VHListItemNavigation_ViewBinding(VHListItemNavigation target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong type, so a layout lacking any
        // of these views fails at construction rather than in bind().
        target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.list_item_state, "field 'stateView'", TextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.list_item_description, "field 'descriptionView'", TextView.class);
        target.iconView = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'iconView'", ImageView.class);
        target.arrowView = Utils.findRequiredViewAsType(source, R.id.list_item_arrow, "field 'arrowView'", ImageView.class);
        // spaceLeft only needs to be a View, so it skips the type check.
        target.spaceLeft = Utils.findRequiredView(source, R.id.list_item_space_left, "field 'spaceLeft'");
        target.stateIconView = Utils.findRequiredViewAsType(source, R.id.list_item_state_icon, "field 'stateIconView'", ImageView.class);
    }

    @Override
    public void unbind() {
        VHListItemNavigation target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeat unbind() throw above. Subclasses keep their own
        // target and call this method last.
        this.target = null;

        target.labelView = null;
        target.stateView = null;
        target.descriptionView = null;
        target.iconView = null;
        target.arrowView = null;
        target.spaceLeft = null;
        target.stateIconView = null;
    }
}
