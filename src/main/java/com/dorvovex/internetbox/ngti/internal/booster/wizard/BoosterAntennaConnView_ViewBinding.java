/*
 * Binds the ports and security mechanism links of BoosterAntennaConnView after the base binding,
 * and clears both on unbind before the base unbind runs.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BoosterAntennaConnView_ViewBinding extends BaseView_ViewBinding {
    public BoosterAntennaConnView target;

    public BoosterAntennaConnView_ViewBinding(BoosterAntennaConnView target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws through Butterknife when the layout lacks the id, naming the field
        // that failed.
        target.linkPorts = Utils.findRequiredView(source, R.id.link_ports, "field 'linkPorts'");
        target.linkSecurityMechanism = Utils.findRequiredView(source, R.id.link_security_mechanism, "field 'linkSecurityMechanism'");
    }

    @Override
    public void unbind() {
        BoosterAntennaConnView target = this.target;
        // Guards against unbinding twice, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linkPorts = null;
        target.linkSecurityMechanism = null;

        super.unbind();
    }
}
