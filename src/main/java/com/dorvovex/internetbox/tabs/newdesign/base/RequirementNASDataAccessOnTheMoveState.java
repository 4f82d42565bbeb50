/*
 * Overlay for the case where the phone has a network but the app reports no internet connection,
 * while data access is allowed and a NAS or Starlite link exists; it is re-checked on NAS
 * availability changes.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.databinding.ViewRequirementDataAccessOnTheMoveEnabledBinding;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;

public class RequirementNASDataAccessOnTheMoveState extends RequirementNASBaseState {
    public RequirementNASDataAccessOnTheMoveState(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
    }

    @Override
    protected boolean isRequirementUnmet() {
        PairNASController pairNASCtrl = IBAppHolder.getPairNASController();
        // The network check comes from MobileUtils and the internet check from the app object, so
        // they can differ, and this needs network up with app internet down. Any of the four parts
        // being false makes the result false.
        return MobileUtils.isNetworkConnected()
                && !IBAppHolder.getApp().isInternetConnected()
                && pairNASCtrl.isDataAccessAllowed()
                && (pairNASCtrl.isNasConnected() || pairNASCtrl.isStarliteConnected());
    }

    @Override
    protected View createView() {
        ViewRequirementDataAccessOnTheMoveEnabledBinding binding = ViewRequirementDataAccessOnTheMoveEnabledBinding.inflate(layoutInflater, requiredViewInterface.getContainer(), true);
        binding.setRequiredView(requiredViewInterface);
        return binding.getRoot();
    }
}
