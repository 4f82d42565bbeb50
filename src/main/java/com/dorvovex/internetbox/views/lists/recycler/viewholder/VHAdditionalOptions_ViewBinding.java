/*
 * Binds VHAdditionalOptions' label to the view R.id.list_item_description and clears it on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHAdditionalOptions_ViewBinding implements Unbinder {
    public VHAdditionalOptions target;

    public VHAdditionalOptions_ViewBinding(VHAdditionalOptions target, View source) {
        this.target = target;

        // Throws if source has no such view or if that view is not a TextView.
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.list_item_description, "field 'tvLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        VHAdditionalOptions target = this.target;
        // A repeated unbind throws, because target was nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLabel = null;
    }
}
