/*
 * Direct connection step of the wizard. It supplies its layout and title, and on Next asks the
 * coordinator for the cable connection step.
 */
package nl.symevan.homengti.internal.booster.wizard;

import nl.symevan.homengti.R;

public class BoosterDirectConnectionView extends BaseNextView {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_booster_direct_connection;
    }

    @Override
    protected void performNext() {
        wizardCoordinator.showCableConnection(getFragmentManager());
    }

    @Override
    protected int getTitleResId() {
        return R.string.booster_direct_connection_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/DirectCableConnection";
    }
}
