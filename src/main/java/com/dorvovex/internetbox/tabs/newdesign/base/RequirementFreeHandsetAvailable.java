/*
 * Overlay whose condition is a ready VoIP controller with a free handset; its layout binding
 * receives the host interface.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementFreeHandsetAvailableBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class RequirementFreeHandsetAvailable extends RequirementVoipBaseState {
    public RequirementFreeHandsetAvailable(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    @Override
    protected boolean isRequirementUnmet() {
        // Short-circuits: when VoIP is not ready, hasFreeHandset is not called and the result is
        // false.
        return IBAppHolder.getVoipController().isVoipReady() && IBAppHolder.getVoipController().hasFreeHandset();
    }

    @Override
    protected View createView() {
        ViewRequirementFreeHandsetAvailableBinding binding = ViewRequirementFreeHandsetAvailableBinding.inflate(layoutInflater, requiredViewInterface.getContainer(), true);
        binding.setRequiredView(requiredViewInterface);
        return binding.getRoot();
    }

}
