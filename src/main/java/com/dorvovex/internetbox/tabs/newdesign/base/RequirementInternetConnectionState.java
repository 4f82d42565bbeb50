/*
 * Overlay shown while the device has no network connection; its layout binds this object, so it
 * can reach openWlanSettings from the parent class.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementInternetConnectionBinding;
import com.dorvovex.internetbox.utils.MobileUtils;

public class RequirementInternetConnectionState extends RequirementConnectionState {
    public RequirementInternetConnectionState(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    @Override
    protected boolean isRequirementUnmet() {
        // Reads network state at each call, so the overlay updates only when tryShowAt runs again;
        // this class registers no observer of its own.
        return !MobileUtils.isNetworkConnected();
    }

    @Override
    protected View createView() {
        ViewRequirementInternetConnectionBinding binding = ViewRequirementInternetConnectionBinding.inflate(layoutInflater, requiredViewInterface.getContainer(), true);
        binding.setRequirementConnectionState(this);
        return binding.getRoot();
    }

}
