/*
 * Fills the five views that VHListItemToggle uses, including the SwitchCompat, and nulls them in
 * unbind(). It sets no listeners, because the holder attaches the switch listener itself in
 * onBindWrapper().
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHListItemToggle_ViewBinding implements Unbinder {
    public VHListItemToggle target;

    public VHListItemToggle_ViewBinding(VHListItemToggle target, View source) {
        this.target = target;

        // Every view here is required, so a layout missing any of them fails at construction.
        target.iconView = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'iconView'", ImageView.class);
        target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.list_item_state, "field 'stateView'", TextView.class);
        // Throws unless toggle_switch is a SwitchCompat, the type the holder relies on for
        // setChecked and the listener.
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.toggle_switch, "field 'switchButton'", SwitchCompat.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.list_item_description, "field 'descriptionView'", TextView.class);
    }

    @Override
    public void unbind() {
        VHListItemToggle target = this.target;
        // target is nulled before the fields, so a second unbind() ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconView = null;
        target.labelView = null;
        target.stateView = null;
        target.switchButton = null;
        target.descriptionView = null;
    }
}
