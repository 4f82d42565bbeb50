/*
 * Indoor positioning step of the wizard. Layout, title and analytics state come from the
 * overrides, and Next asks the coordinator for the switch-on step.
 */
package nl.symevan.homengti.internal.booster.wizard;

import nl.symevan.homengti.R;

public class BoosterIndoorPositioningView extends BaseNextView {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_booster_indoorpos;
    }

    @Override
    protected void performNext() {
        wizardCoordinator.showSwitchOn(getFragmentManager());
    }

    @Override
    protected int getTitleResId() {
        return R.string.booster_indoorpos_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/IndoorPositioning";
    }
}
