/*
 * Assigns VHHomeButton's button field from the inflated layout by id, and clears it on unbind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeButton_ViewBinding implements Unbinder {
    public VHHomeButton target;

    public VHHomeButton_ViewBinding(VHHomeButton target, View source) {
        this.target = target;

        target.button = Utils.findRequiredViewAsType(source, R.id.view_home_grid_button, "field 'button'", Button.class);
    }

    /**
     * A second call throws because target is already null after the first.
     */
    @Override
    public void unbind() {
        VHHomeButton target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.button = null;
    }
}
