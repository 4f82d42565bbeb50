/*
 * Finds the divider view by id in the spacer row and assigns it to the holder. unbind clears that
 * field and the target, so calling unbind a second time throws IllegalStateException.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class HomeEmptySpaceView_ViewBinding implements Unbinder {
    public HomeEmptySpaceView target;

    public HomeEmptySpaceView_ViewBinding(HomeEmptySpaceView target, View source) {
        this.target = target;

        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        HomeEmptySpaceView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.divider = null;
    }
}
