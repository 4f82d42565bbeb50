/*
 * Overlay that stays visible until DeviceInfo reports pairing with a Stargate-type device. The
 * static check takes no input from the NAS controller; the NAS observer inherited from
 * RequirementNASBaseState only decides when the host is asked to retry. The layout receives the
 * host interface.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementNasStargateConnectedBinding;
import com.dorvovex.internetbox.model.DeviceInfo;

import java.util.Observer;

public class RequirementNASStargateConnected extends RequirementNASBaseState implements Observer {
    public RequirementNASStargateConnected(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    @Override
    protected boolean isRequirementUnmet() {
        // Unmet unless DeviceInfo.isPairedWithStargateType() is true. It is rechecked on NAS
        // availability changes through the base class.
        return !DeviceInfo.isPairedWithStargateType();
    }

    @Override
    protected View createView() {
        ViewRequirementNasStargateConnectedBinding binding = ViewRequirementNasStargateConnectedBinding.inflate(layoutInflater, requiredViewInterface.getContainer(), true);
        binding.setRequiredView(requiredViewInterface);
        return binding.getRoot();
    }

}
