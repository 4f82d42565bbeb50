/*
 * Modal opened by SyviLixCoordinator through PopupActivity; the injected presenter's isInteractive
 * answer selects one of two layouts, and the view reports a fixed title and analytics state.
 */
package nl.symevan.homengti.internal.pairing.syvilix;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseModalView;

public class SyviLixView extends BaseModalView {

    @Inject
    SyviLixPresenter presenter;

    @Override
    public int isContentScrollable() {
        // The presenter must be injected before this runs, because it is dereferenced here.
        return presenter.isInteractive()
                ? R.layout.fragment_pairing_dynamic_info
                : R.layout.fragment_pairing_info;
    }

    @Override
    protected int scheduleSeparatorUpdate() {
        return R.string.pairing_info_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstallation/Pairing/WhatIsPairing";
    }
}
