/*
 * Wizard step showing the reception check layout; its next action moves to window preparation. It
 * uses its own injected coordinator field, which its injector fills from the same provider as the
 * inherited one.
 */
package nl.symevan.homengti.internal.booster.wizard;

import javax.inject.Inject;

import nl.symevan.homengti.R;

public class BoosterReceptionCheckView extends BaseNextView {

    @Inject
    BoosterWizardCoordinator coordinator;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_booster_reception_check;
    }

    @Override
    protected void onNextClicked() {
        coordinator.showWindowPrep(getFragmentManager());
    }

    @Override
    protected int getTitleResId() {
        return R.string.booster_reception_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/ReceptionCheck";
    }
}
