/*
 * Overlay with the devices-loading layout, evaluated against device sync state and re-checked on
 * HA engine availability changes; the layout receives the host interface.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementDevicesLoadingBinding;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;

public class RequirementRedisLoadedState extends RequirementRedisBaseState {
    public RequirementRedisLoadedState(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    @Override
    protected boolean isRequirementUnmet() {
        // True when DeviceUtils reports no pending sync; a pending sync makes it false and hides
        // the overlay.
        return !DeviceUtils.hasPendingSync();
    }

    @Override
    protected View createView() {
        ViewRequirementDevicesLoadingBinding binding = ViewRequirementDevicesLoadingBinding.inflate(layoutInflater, requiredViewInterface.getContainer(), true);
        binding.setRequiredView(requiredViewInterface);
        return binding.getRoot();
    }
}
