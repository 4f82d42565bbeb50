/*
 * Binds the optional add button onto VoipMobileContactsView after the base binding, and clears it
 * on unbind.
 */
package com.dorvovex.internetbox.views.voip;

import android.view.View;

import com.dorvovex.internetbox.R;

public class VoipMobileContactsView_ViewBinding extends BaseVoipContactsView_ViewBinding {
    public VoipMobileContactsView target;

    public VoipMobileContactsView_ViewBinding(VoipMobileContactsView target, View source) {
        super(target, source);
        this.target = target;
        // findViewById returns null when the layout has no add action.
        target.addBtn = source.findViewById(R.id.tab_action_add);
    }

    @Override
    public void unbind() {
        VoipMobileContactsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.addBtn = null;
        super.unbind();
    }
}
