/*
 * Fills VHListItemState's three required views and its optional spaceLeft, and clears all four in
 * unbind().
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHListItemState_ViewBinding implements Unbinder {
    public VHListItemState target;

    public VHListItemState_ViewBinding(VHListItemState target, View source) {
        this.target = target;

        // These three lookups throw if the id is missing or the view has the wrong type, whatever
        // layout the holder was given.
        target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
        target.iconView = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'iconView'", ImageView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.list_item_state, "field 'stateView'", TextView.class);
        // findViewById returns null instead of throwing when the layout lacks this id, and bind()
        // checks for that null.
        target.spaceLeft = source.findViewById(R.id.list_item_space_left);
    }

    @Override
    public void unbind() {
        VHListItemState target = this.target;
        // Fails on a second call, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelView = null;
        target.iconView = null;
        target.stateView = null;
        target.spaceLeft = null;
    }
}
