/*
 * Blocks a view until the VoIP controller reports VoIP as enabled, showing a panel bound to the
 * host's activation actions; AVAILABLE_CHANGE events handled by the base class make the host
 * retry.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementVoipActivatedBinding;
import com.dorvovex.internetbox.interfaces.VoipActivationInterface;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class RequirementVoipActivated extends RequirementVoipBaseState {

    public RequirementVoipActivated(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    @Override
    protected boolean isRequirementUnmet() {
        return !IBAppHolder.getVoipController().isVoipEnabled();
    }

    @Override
    protected View createView() {
        ViewRequirementVoipActivatedBinding binding = ViewRequirementVoipActivatedBinding.inflate(layoutInflater, requiredViewInterface.getContainer(), true);
        // The host passed in must also implement VoipActivationInterface, otherwise this cast
        // throws ClassCastException when the view is created.
        binding.setVoipActivation(((VoipActivationInterface) requiredViewInterface));
        return binding.getRoot();
    }
}
