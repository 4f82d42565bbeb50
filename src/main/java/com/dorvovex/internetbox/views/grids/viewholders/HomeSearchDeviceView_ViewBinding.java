/*
 * Looks up the animated search icon by id, requires it to be an ExtendedLottieAnimationView, and
 * stores it on the holder. unbind clears the field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;

public class HomeSearchDeviceView_ViewBinding implements Unbinder {
    public HomeSearchDeviceView target;

    public HomeSearchDeviceView_ViewBinding(HomeSearchDeviceView target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.view_home_grid_search_icon, "field 'icon'", ExtendedLottieAnimationView.class);
    }

    @Override
    public void unbind() {
        HomeSearchDeviceView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
    }
}
