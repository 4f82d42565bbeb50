/*
 * Requirement whose isRequirementUnmet always returns false, so tryShowAt never inflates its
 * layout and only calls setViewVisible(false), which does nothing while view is null.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementCentralStorageEnabledBinding;

public class RequirementCentralStorageEnabled extends AbstractRequirementView {

    public RequirementCentralStorageEnabled(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    @Override
    protected View createView() {
        // Inflated straight into the host container and bound to the host interface.
        ViewRequirementCentralStorageEnabledBinding binding = ViewRequirementCentralStorageEnabledBinding.inflate(layoutInflater, requiredViewInterface.getContainer(), true);
        binding.setRequiredView(requiredViewInterface);
        return binding.getRoot();
    }

    @Override
    protected boolean isRequirementUnmet() {
        return false;
    }
}
