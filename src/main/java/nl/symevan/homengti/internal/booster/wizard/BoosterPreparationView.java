/*
 * Wizard step that shows the preparation layout; its next action asks the wizard coordinator to
 * show the reception check step.
 */
package nl.symevan.homengti.internal.booster.wizard;

import nl.symevan.homengti.R;

public class BoosterPreparationView extends BaseNextView {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_booster_preparation;
    }

    @Override
    protected void onNextClicked() {
        wizardCoordinator.showReceptionCheck(getFragmentManager());
    }

    @Override
    protected int getTitleResId() {
        return R.string.booster_preparation_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/Preparation";
    }
}
