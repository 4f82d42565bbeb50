/*
 * Sets VHListItemMyCloud.linkView from list_item_weblink and nulls it in unbind().
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHListItemMyCloud_ViewBinding implements Unbinder {
    public VHListItemMyCloud target;

    public VHListItemMyCloud_ViewBinding(VHListItemMyCloud target, View source) {
        this.target = target;

        // Throws if list_item_weblink is missing or is not a TextView, and names linkView in the
        // message.
        target.linkView = Utils.findRequiredViewAsType(source, R.id.list_item_weblink, "field 'linkView'", TextView.class);
    }

    @Override
    public void unbind() {
        VHListItemMyCloud target = this.target;
        // A second unbind() fails here, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linkView = null;
    }
}
