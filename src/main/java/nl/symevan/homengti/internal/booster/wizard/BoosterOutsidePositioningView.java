/*
 * Wizard step that shows the outside positioning layout. When the base class's next action fires,
 * it asks the wizard coordinator to move on to the antenna connection step.
 */
package nl.symevan.homengti.internal.booster.wizard;

import nl.symevan.homengti.R;

public class BoosterOutsidePositioningView extends BaseNextView {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_booster_outside_positioning;
    }

    @Override
    protected void onNextClicked() {
        wizardCoordinator.showAntennaConnection(getFragmentManager());
    }

    @Override
    protected int getTitleResId() {
        return R.string.booster_outsidepositioning_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/OutsidePositioning";
    }
}
