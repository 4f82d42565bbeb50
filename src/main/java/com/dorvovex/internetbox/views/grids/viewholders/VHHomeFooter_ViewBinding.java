/*
 * Assigns VHHomeFooter's title field from the inflated layout by id, and clears it on unbind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeFooter_ViewBinding implements Unbinder {
    public VHHomeFooter target;

    public VHHomeFooter_ViewBinding(VHHomeFooter target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.view_home_grid_footer_title, "field 'title'", TextView.class);
    }

    /**
     * Throws if already unbound, then drops the holder's reference to the title view.
     */
    @Override
    public void unbind() {
        VHHomeFooter target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
    }
}
