/*
 * Extends the navigation binding with spaceBottom. The parent constructor fills the shared views
 * first, and unbind() clears spaceBottom before handing off to the parent.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHListItemLiveDevicesNavigation_ViewBinding extends VHListItemNavigation_ViewBinding {
    public VHListItemLiveDevicesNavigation navigationTarget;

    public VHListItemLiveDevicesNavigation_ViewBinding(VHListItemLiveDevicesNavigation navigationTarget, View source) {
        super(navigationTarget, source);

        this.navigationTarget = navigationTarget;

        navigationTarget.spaceBottom = Utils.findRequiredView(source, R.id.list_item_space, "field 'spaceBottom'");
    }

    @Override
    public void unbind() {
        VHListItemLiveDevicesNavigation target = this.navigationTarget;
        // navigationTarget and the parent's target are nulled separately, so each level guards
        // against a repeated unbind() on its own.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.navigationTarget = null;

        target.spaceBottom = null;

        super.unbind();
    }
}
