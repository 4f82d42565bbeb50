/*
 * Cable variant of the pairing step. It supplies its layout, title and analytics state, and
 * returns true from isCableConnection to mark itself as the cable variant to
 * BoosterPairingBaseView.
 */
package nl.symevan.homengti.internal.booster.wizard;

import nl.symevan.homengti.R;

public class BoosterCableConnView extends BoosterPairingBaseView {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_booster_cable_connection;
    }

    @Override
    protected int getTitleResId() {
        return R.string.booster_cableconn_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/CableConnection";
    }

    @Override
    protected boolean isCableConnection() {
        return true;
    }
}
