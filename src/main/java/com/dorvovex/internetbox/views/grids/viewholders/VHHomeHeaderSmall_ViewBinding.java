/*
 * Assigns VHHomeHeaderSmall's title and divider fields from the inflated layout by id, and clears
 * them on unbind. bindView in the holder expects both fields to be set.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeHeaderSmall_ViewBinding implements Unbinder {
    public VHHomeHeaderSmall target;

    public VHHomeHeaderSmall_ViewBinding(VHHomeHeaderSmall target, View source) {
        this.target = target;

        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'headerTitle'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    /**
     * Throws if already unbound, then nulls both view fields.
     */
    @Override
    public void unbind() {
        VHHomeHeaderSmall target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headerTitle = null;
        target.divider = null;
    }
}
