/*
 * Stores the required title TextView and toggle Switch of the switch row on the FullDetailsSwitch
 * holder and releases them in unbind, which throws if called a second time.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsListSwitchEpoxyModel$FullDetailsSwitch_ViewBinding implements Unbinder {

    public FullDetailsListSwitchEpoxyModel.FullDetailsSwitch target;

    public FullDetailsListSwitchEpoxyModel$FullDetailsSwitch_ViewBinding(FullDetailsListSwitchEpoxyModel.FullDetailsSwitch target,
                                                                         View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.full_details_switch_title, "field 'titleView'", TextView.class);
        // The toggle is found as android.widget.Switch, so the layout view with this id must be
        // that class or a subclass, or the typed lookup fails.
        target.toggleView = Utils.findRequiredViewAsType(source, R.id.full_details_switch_toggle, "field 'toggleView'", Switch.class);
    }

    @Override
    public void unbind() {
        FullDetailsListSwitchEpoxyModel.FullDetailsSwitch target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.titleView = null;
            target.toggleView = null;
        }
    }
}
