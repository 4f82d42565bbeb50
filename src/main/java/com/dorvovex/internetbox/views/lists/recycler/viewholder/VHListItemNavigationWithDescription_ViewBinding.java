/*
 * Adds spaceBottom, from list_item_space, on top of VHListItemNavigation_ViewBinding, which fills
 * the shared views first.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHListItemNavigationWithDescription_ViewBinding extends VHListItemNavigation_ViewBinding {
    public VHListItemNavigationWithDescription navigationTarget;

    public VHListItemNavigationWithDescription_ViewBinding(VHListItemNavigationWithDescription navigationTarget, View source) {
        super(navigationTarget, source);

        this.navigationTarget = navigationTarget;

        // Throws if list_item_space is missing. No type check is needed, because spaceBottom is a
        // plain View.
        navigationTarget.spaceBottom = Utils.findRequiredView(source, R.id.list_item_space, "field 'spaceBottom'");
    }

    @Override
    public void unbind() {
        VHListItemNavigationWithDescription target = this.navigationTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.navigationTarget = null;

        // The subclass field is cleared first, then super.unbind() clears the shared views and the
        // parent's own target.
        target.spaceBottom = null;

        super.unbind();
    }
}
