/*
 * Antenna connection step. Besides the Next flow, two bound links open the ports activity and the
 * security mechanism activity through the coordinator, and each records an analytics action first.
 * Next asks the coordinator for the indoor positioning step.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import nl.symevan.homengti.R;

public class BoosterAntennaConnView extends BaseNextView {

    @BindView(R.id.link_ports)
    View linkPorts;
    @BindView(R.id.link_security_mechanism)
    View linkSecurityMechanism;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_booster_antenna_connection;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // linkPorts and linkSecurityMechanism are assigned by BoosterAntennaConnView_ViewBinding,
        // so binding must already have run here or these calls throw NullPointerException.
        linkPorts.setOnClickListener(this::onPortsClicked);
        linkSecurityMechanism.setOnClickListener(this::onSecurityMechanismClicked);
    }

    private void onPortsClicked(View v) {
        trackStateAction("Ports");
        wizardCoordinator.showPortsActivity(getActivity());
    }

    private void onSecurityMechanismClicked(View v) {
        trackStateAction("SecurityMechanism");
        wizardCoordinator.showSecurityMechanismActivity(getActivity());
    }

    @Override
    protected void performNext() {
        wizardCoordinator.showIndoorPositioning(getFragmentManager());
    }

    @Override
    protected int getTitleResId() {
        return R.string.booster_antennaconn_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/AntennaConnection";
    }
}
