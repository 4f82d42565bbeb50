/*
 * Modal information screen about pairing, with a fixed title and analytics name and a layout
 * chosen by whether the injected view model reports interactive mode.
 */
package com.dorvovex.internetbox.ngti.internal.pairing.syvilix;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseModalView;

import app.syvilix.SyviLixViewModel;

import javax.inject.Inject;

public class SyviLixView extends BaseModalView {

    @Inject public SyviLixViewModel presenter;

    @Override
    public int getTitleResId() {
        return R.string.wlanPairingInformationTitle;
    }

    @Override
    public int getLayoutResId() {
        // presenter must be injected before the layout is requested.
        return presenter.isInteractive() ? R.layout.fragment_pairing_dynamic_info : R.layout.fragment_pairing_info;
    }

    @Override
    public String getScreenName() {
        return "WLANBoxInstallation/Pairing/WhatIsPairing";
    }
}
