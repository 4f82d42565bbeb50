/*
 * Overlay whose condition is read from DeviceInfo.isPairedWithStarlink and is re-checked when the
 * inherited NAS observer asks the host to retry; the layout receives the host interface.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementNasStarliteOrStargateConnectedBinding;
import com.dorvovex.internetbox.model.DeviceInfo;

import java.util.Observer;

public class RequirementNASStarliteOrStargateConnected extends RequirementNASBaseState implements Observer {
    public RequirementNASStarliteOrStargateConnected(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    @Override
    protected boolean isRequirementUnmet() {
        // Returns the DeviceInfo flag unchanged: true while paired with Starlink, which shows this
        // overlay.
        return DeviceInfo.isPairedWithStarlink();
    }

    @Override
    protected View createView() {
        ViewRequirementNasStarliteOrStargateConnectedBinding binding = ViewRequirementNasStarliteOrStargateConnectedBinding.inflate(layoutInflater, requiredViewInterface.getContainer(), true);
        binding.setRequiredView(requiredViewInterface);
        return binding.getRoot();
    }

}
