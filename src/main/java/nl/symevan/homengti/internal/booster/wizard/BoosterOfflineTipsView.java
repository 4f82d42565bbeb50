/*
 * Shows offline troubleshooting tips in the booster wizard. The footer's primary
 * "RestartInstallation" action sends the user back to the wizard page through the target fragment.
 * Its tertiary action asks the wizard coordinator for its popup. The title and button message come
 * from string resources, and the analytics state names the screen.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingView;

public class BoosterOfflineTipsView extends BaseView {

    @Inject
    BoosterWizardCoordinator wizardCoordinator;

    protected int getTitleResId() {
        return R.string.booster_offline_main_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booster_offline_tips, container, false);
    }

    @Override
    protected HeaderFooter buildFooter() {
        return new HeaderFooter.Builder(getString(getTitleResId()))
                .setMessage(getString(R.string.booster_offline_button))
                .setPrimaryButtonLabel("RestartInstallation")
                .setPrimaryClickListener(this::onRetryClicked)
                .setTertiaryClickListener(this::onExitClicked)
                .build();
    }

    /**
     * Precondition: whoever opened this screen must have set a BoosterLoadingView as its target
     * fragment. Any other type makes the cast throw ClassCastException, and a missing target gives
     * a NullPointerException.
     */
    private void onRetryClicked(View view) {
        ((BoosterLoadingView) getTargetFragment()).showWizardPage();
    }

    private void onExitClicked(View view) {
        wizardCoordinator.showPopup(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterStatus/OfflineTips";
    }
}
