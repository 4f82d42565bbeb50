/*
 * Blocks the view while the VoIP controller reports no subscription, showing a panel bound to the
 * host; because it extends the VoIP base, a controller AVAILABLE_CHANGE event makes the host
 * retry.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementVoipSubscriptionBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class RequirementVoipSubscription extends RequirementVoipBaseState {

    public RequirementVoipSubscription(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    @Override
    protected boolean isRequirementUnmet() {
        return !IBAppHolder.getVoipController().hasVoipSubscription();
    }

    @Override
    protected View createView() {
        ViewRequirementVoipSubscriptionBinding binding = ViewRequirementVoipSubscriptionBinding.inflate(layoutInflater, requiredViewInterface.getContainer(), true);
        binding.setRequirement(requiredViewInterface);
        return binding.getRoot();
    }
}
