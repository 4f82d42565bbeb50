/*
 * Overlay for box firmware that lacks HAE or where HAE is not supported; it passes the host
 * interface to its layout binding.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementFirmwareWithHaeBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class RequirementFirmwareWithHAE extends AbstractRequirementView {

    public RequirementFirmwareWithHAE(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    @Override
    protected boolean isRequirementUnmet() {
        // True if either check fails: firmware with HAE but HAE unsupported still yields true, and
        // only both true yields false.
        return !IBAppHolder.getApp().isFirmwareWithHae() || !IBAppHolder.getApp().isHaeSupported();
    }

    @Override
    protected View createView() {
        ViewRequirementFirmwareWithHaeBinding binding = ViewRequirementFirmwareWithHaeBinding.inflate(layoutInflater, requiredViewInterface.getContainer(), true);
        binding.setRequiredView(requiredViewInterface);
        return binding.getRoot();
    }
}
