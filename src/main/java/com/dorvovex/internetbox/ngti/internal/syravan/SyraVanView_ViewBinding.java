/*
 * Binds the help link, device name, name title and change-name row from the completion layout onto
 * the screen's fields. On unbind it clears each of them before the base binding releases its own
 * views.
 */
package com.dorvovex.internetbox.ngti.internal.syravan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class SyraVanView_ViewBinding extends BaseView_ViewBinding {
    public SyraVanView target;

    public SyraVanView_ViewBinding(SyraVanView target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if its id is missing or holds another view type; the change-name row
        // must be a LinearLayout.
        target.syraVanLink = Utils.findRequiredViewAsType(source, R.id.installation_complete_link, "field 'syraVanLink'", TextView.class);
        target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_details_name_text, "field 'deviceName'", TextView.class);
        target.deviceNameTitle = Utils.findRequiredViewAsType(source, R.id.device_details_name_title, "field 'deviceNameTitle'", TextView.class);
        target.changeNameLayout = Utils.findRequiredViewAsType(source, R.id.installation_complete_name, "field 'changeNameLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SyraVanView target = this.target;
        // Unbinding twice throws because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.syraVanLink = null;
        target.deviceName = null;
        target.deviceNameTitle = null;
        target.changeNameLayout = null;

        // Runs last, after all four of this screen's fields have been nulled.
        super.unbind();
    }
}
