/*
 * Overlay for the case where the phone is not on the paired Wi‑Fi but remote access is available;
 * it is re-checked through the NAS controller observer inherited from RequirementNASBaseState.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.databinding.ViewRequirementDifferentStargateBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;

import java.util.Observer;

public class RequirementDifferentStargateConnected extends RequirementNASBaseState implements Observer {

    public RequirementDifferentStargateConnected(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    @Override
    protected boolean isRequirementUnmet() {
        InternetBoxApplication app = IBAppHolder.getApp();
        // True only when both hold: off the paired Wi‑Fi with remote available gives true, while
        // on the paired Wi‑Fi it is false whatever remote reports.
        return !app.isPairedWifi() && app.isRemoteAvailable();
    }

    @Override
    protected View createView() {
        ViewRequirementDifferentStargateBinding binding = ViewRequirementDifferentStargateBinding.inflate(layoutInflater, requiredViewInterface.getContainer(), true);
        return binding.getRoot();
    }
}
