/*
 * Looks up the two buttons of the button-group row by id and stores them on the target holder, and
 * clears them again on unbind. findRequiredViewAsType fails when an id is missing or the view is
 * not a Button, so the layout must contain both buttons.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class HomeButtonGroupView_ViewBinding implements Unbinder {
    public HomeButtonGroupView target;

    public HomeButtonGroupView_ViewBinding(HomeButtonGroupView target, View source) {
        this.target = target;

        target.buttonFirst = Utils.findRequiredViewAsType(source, R.id.view_home_grid_button_first, "field 'buttonFirst'", Button.class);
        target.buttonSecond = Utils.findRequiredViewAsType(source, R.id.view_home_grid_button_second, "field 'buttonSecond'", Button.class);
    }

    @Override
    public void unbind() {
        HomeButtonGroupView target = this.target;
        // target is nulled on the first unbind, so a second call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonFirst = null;
        target.buttonSecond = null;
    }
}
