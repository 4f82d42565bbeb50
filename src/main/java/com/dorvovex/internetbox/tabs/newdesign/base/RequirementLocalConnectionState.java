/*
 * Overlay shown while the phone is not on the paired Wi‑Fi; the layout binds this object, giving
 * it the openWlanSettings action.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementLocalConnectionBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class RequirementLocalConnectionState extends RequirementConnectionState {

    public RequirementLocalConnectionState(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    @Override
    protected boolean isRequirementUnmet() {
        // Polled only when tryShowAt is called again; with no observer here, a Wi‑Fi change is not
        // noticed on its own.
        return !IBAppHolder.getApp().isPairedWifi();
    }

    @Override
    protected View createView() {
        ViewRequirementLocalConnectionBinding binding = ViewRequirementLocalConnectionBinding.inflate(layoutInflater, requiredViewInterface.getContainer(), true);
        binding.setRequirementConnectionState(this);
        return binding.getRoot();
    }

}
