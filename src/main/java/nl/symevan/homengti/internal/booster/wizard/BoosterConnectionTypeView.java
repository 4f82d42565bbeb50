/*
 * Step where the user chooses between Ethernet and WLAN. The footer has two buttons. Each one
 * stores the choice in Settings and then navigates: the cable choice goes to the direct connection
 * step and WLAN goes to pairing.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.view.View;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.Settings;

public class BoosterConnectionTypeView extends BaseBoosterWizardView {

    @Inject
    Settings settings;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_booster_connection_type;
    }



    @Override
    protected HeaderFooter.Builder createFooterBuilder() {
        // There is no Next button. The primary slot (Ethernet) and the secondary slot (Wlan) are
        // the only ways forward, and the base class then adds cancel and exit.
        return new HeaderFooter.Builder(getString(R.string.booster_conntype_main_title))
                .setMessage(getString(R.string.booster_conntype_button1))
                .setPrimaryButtonLabel("Ethernet")
                .setPrimaryClickListener(this::onCableConnectionClicked)
                .setSubtitle(getString(R.string.booster_conntype_button2))
                .setSecondaryButtonLabel("Wlan")
                .setSecondaryClickListener(this::onWlanConnectionClicked);
    }

    private void onCableConnectionClicked(View v) {
        // The connection type is stored before the coordinator call, so it is already set when
        // showDirectConnection runs.
        settings.setConnectionType(Settings.ConnectionType.CABLE_CONNECTION);
        wizardCoordinator.showDirectConnection(getFragmentManager());
    }

    private void onWlanConnectionClicked(View v) {
        settings.setConnectionType(Settings.ConnectionType.WLAN_CONNECTION);
        wizardCoordinator.showPairing(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/ConnectionType";
    }
}
