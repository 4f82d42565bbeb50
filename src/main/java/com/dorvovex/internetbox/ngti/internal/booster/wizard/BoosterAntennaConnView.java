/*
 * Antenna connection step. Its two link views each record an event and open a page through the
 * router using the activity, and Next moves on to indoor positioning.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.R;

public class BoosterAntennaConnView extends BaseNextView {

    /**
     * Both fields are assigned by BoosterAntennaConnView_ViewBinding. They must be non-null when
     * onViewCreated registers their listeners.
     */
    public View linkPorts, linkSecurityMechanism;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linkPorts.setOnClickListener(v -> {
            recordEvent("Ports");
            navigator.openPorts(getActivity());
        });
        linkSecurityMechanism.setOnClickListener(v -> {
            recordEvent("SecurityMechanism");
            navigator.openSecurityMechanism(getActivity());
        });
    }

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation/AntennaConnection";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booster_antenna_connection;
    }

    @Override
    public int getTitleRes() {
        return R.string.boosterAntennaConnectionVCTitle;
    }

    @Override
    public void onNextClicked() {
        navigator.showIndoorPositioning(getFragmentManager());
    }
}
