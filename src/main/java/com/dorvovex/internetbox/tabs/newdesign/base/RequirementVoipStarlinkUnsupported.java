/*
 * Blocks the view whenever DeviceInfo reports the box as paired with Starlink, showing a panel
 * bound to the host through its requirement variable. It builds on RequirementNASBaseState rather
 * than the VoIP base.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementVoipStarlinkUnsupportedBinding;
import com.dorvovex.internetbox.model.DeviceInfo;

import java.util.Observer;

public class RequirementVoipStarlinkUnsupported extends RequirementNASBaseState implements Observer {

    public RequirementVoipStarlinkUnsupported(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    @Override
    protected boolean isRequirementUnmet() {
        // Static state is read on each check, so the result changes only when the pairing reported
        // by DeviceInfo does.
        return DeviceInfo.isPairedWithStarlink();
    }

    @Override
    protected View createView() {
        ViewRequirementVoipStarlinkUnsupportedBinding binding = ViewRequirementVoipStarlinkUnsupportedBinding.inflate(layoutInflater, requiredViewInterface.getContainer(), true);
        binding.setRequirement(requiredViewInterface);
        return binding.getRoot();
    }
}
