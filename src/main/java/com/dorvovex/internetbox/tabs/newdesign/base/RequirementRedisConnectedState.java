/*
 * Overlay for an HA engine that is ready but not available, shown with the internet connection
 * layout bound to this object so it offers the Wi‑Fi settings action.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.databinding.ViewRequirementInternetConnectionBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class RequirementRedisConnectedState extends RequirementRedisBaseState {
    public RequirementRedisConnectedState(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    @Override
    protected boolean isRequirementUnmet() {
        HAEngineController hae = IBAppHolder.getHAEngineController();
        // Ready and unavailable gives true; an engine that is not ready gives false whatever its
        // availability, so it never shows this overlay.
        return !hae.isAvailable() && hae.isReady();
    }

    @Override
    protected View createView() {
        ViewRequirementInternetConnectionBinding binding = ViewRequirementInternetConnectionBinding.inflate(layoutInflater, requiredViewInterface.getContainer(), true);
        binding.setRequirementConnectionState(this);
        return binding.getRoot();
    }
}
