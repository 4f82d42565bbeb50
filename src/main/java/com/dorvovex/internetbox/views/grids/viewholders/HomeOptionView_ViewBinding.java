/*
 * Resolves the six views of the option tile by id and assigns them to the holder's public fields.
 * unbind nulls all of them and drops the target.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;

public class HomeOptionView_ViewBinding implements Unbinder {
    public HomeOptionView target;

    public HomeOptionView_ViewBinding(HomeOptionView target, View source) {
        this.target = target;

        // icon, title and tvBadge are checked against their expected classes. badge, parent and
        // horizontalLine are taken as plain views, so the layout may use any view type for those
        // three.
        target.icon = Utils.findRequiredViewAsType(source, R.id.view_home_grid_option_icon, "field 'icon'", LottieAnimationView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.view_home_grid_option_title, "field 'title'", TextView.class);
        target.badge = Utils.findRequiredView(source, R.id.badge, "field 'badge'");
        target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tvBadgeValue, "field 'tvBadge'", TextView.class);
        target.parent = Utils.findRequiredView(source, R.id.view_home_grid_option_parent, "field 'parent'");
        target.horizontalLine = Utils.findRequiredView(source, R.id.horizontal_line, "field 'horizontalLine'");
    }

    @Override
    public void unbind() {
        HomeOptionView target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind throws here instead
        // of touching a cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.badge = null;
        target.tvBadge = null;
        target.parent = null;
        target.horizontalLine = null;
    }
}
