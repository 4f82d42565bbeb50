/*
 * Modal screen that supplies the ports layout, title and analytics state to BaseModalView; it adds
 * no behaviour of its own.
 */
package nl.symevan.homengti.internal.booster.wizard;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseModalView;

public class BoosterPortsView extends BaseModalView {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_booster_ports;
    }

    @Override
    protected int getTitleResId() {
        return R.string.booster_ports_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/AntennaConnection/Ports";
    }
}
