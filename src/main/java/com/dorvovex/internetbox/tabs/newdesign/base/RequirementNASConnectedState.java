/*
 * Overlay whose condition is a live internet connection, no pairing in progress and either a NAS
 * or Starlite link, as reported by the NAS pairing controller; its layout gets the host interface.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.databinding.ViewRequirementNasServerConnectedBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;

public class RequirementNASConnectedState extends RequirementNASBaseState {
    public RequirementNASConnectedState(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    @Override
    protected boolean isRequirementUnmet() {
        PairNASController pairNASCtrl = IBAppHolder.getPairNASController();
        // All three parts must hold: internet up and NAS connected while pairing is still running
        // gives false. RequirementRedisConnectedByNASOrLocalState extends this check with a Redis
        // term.
        return IBAppHolder.getApp().isInternetConnected()
                && !pairNASCtrl.isPairingInProgress()
                && (pairNASCtrl.isNasConnected() || pairNASCtrl.isStarliteConnected());
    }

    @Override
    protected View createView() {
        ViewRequirementNasServerConnectedBinding binding = ViewRequirementNasServerConnectedBinding.inflate(layoutInflater, requiredViewInterface.getContainer(), true);
        binding.setRequiredView(requiredViewInterface);
        return binding.getRoot();
    }
}
