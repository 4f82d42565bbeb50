/*
 * Overlay shown while the settings controller reports no authorized session. It observes that
 * controller from construction until onDetach and asks the host to retry when an AUTHORIZED event
 * arrives, so the overlay's condition can be evaluated again.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.controller.settings.SettingsController;
import com.dorvovex.internetbox.databinding.ViewRequirementLocalConnectionAuthorizedBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;

import java.util.Observable;
import java.util.Observer;

public class RequirementLocalSessionAuthorized extends RequirementConnectionState implements Observer {
    public RequirementLocalSessionAuthorized(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);

        // Registered in the constructor, so every instance stays an observer of the settings
        // controller until onDetach runs.
        IBAppHolder.getSettingsController().addObserver(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removal here is the only place the observer registration is undone.
        IBAppHolder.getSettingsController().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Other event types are ignored, and equals on the enum constant returns false for a null
        // argument.
        if (SettingsController.EventType.AUTHORIZED.equals(arg)) {
            requiredViewInterface.retry();
        }
    }

    @Override
    protected boolean isRequirementUnmet() {
        return !IBAppHolder.getSettingsController().isAuthorized();
    }

    @Override
    protected View createView() {
        ViewRequirementLocalConnectionAuthorizedBinding binding = ViewRequirementLocalConnectionAuthorizedBinding.inflate(layoutInflater, requiredViewInterface.getContainer(), true);
        binding.setRequirementConnectionState(this);
        return binding.getRoot();
    }

}
