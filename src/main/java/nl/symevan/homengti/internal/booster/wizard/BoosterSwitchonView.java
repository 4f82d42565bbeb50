/*
 * Wizard step that tells the user to switch the booster on. Next goes to the connection type
 * screen, and a link opens the LED behaviour popup as a separate activity. Both go through the
 * injected wizard coordinator.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import nl.symevan.homengti.R;

public class BoosterSwitchonView extends BaseNextView {

    @BindView View linkBehaviour;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linkBehaviour.setOnClickListener(this::onLinkClicked);
    }

    private void onLinkClicked(View view) {
        trackStateAction("LedBehaviour");
        wizardCoordinator.showLedBehaviourActivity(getActivity());
    }

    @Override
    protected int isContentScrollable() {
        return R.layout.fragment_booster_switchon;
    }

    @Override
    protected void onNextClicked() {
        // Uses the fragment manager, so the next step replaces this one inside the same activity,
        // unlike the link's popup.
        wizardCoordinator.showConnectionType(getFragmentManager());
    }

    @Override
    protected int getTitleResId() {
        return R.string.booster_switchon_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/SwitchOn";
    }
}
