/*
 * Window-preparation step of the booster wizard. Next moves to the attention screen in the same
 * fragment container, while a link logs an analytics action and opens the security information
 * popup as its own activity. Both go through the injected wizardCoordinator, which must be set
 * before any click.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import nl.symevan.homengti.R;

public class BoosterWindowPrepView extends BaseNextView {

    @BindView View linkInstallationMaintenance;

    @Override
    protected int isContentScrollable() {
        return R.layout.fragment_booster_window_prep;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        linkInstallationMaintenance.setOnClickListener(this::onInstallationMaintenanceClicked);
    }

    private void onInstallationMaintenanceClicked(View view) {
        // The action name matches the last part of BoosterSecurityInformationView's own analytics
        // state, SecurityInformation.
        trackStateAction("SecurityInformation");
        wizardCoordinator.showSecurityInformationActivity(getActivity());
    }

    @Override
    protected void onNextClicked() {
        wizardCoordinator.showAttention(getFragmentManager());
    }

    @Override
    protected int getTitleResId() {
        return R.string.booster_windowprep_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/WindowPreparation";
    }
}
