/*
 * Wizard step showing the positioning layout; its next action moves to the outside positioning
 * step. A repositioning link records a "Repositioning" analytics action and then asks the
 * coordinator to open the repositioning activity.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import nl.symevan.homengti.R;

public class BoosterPositioningView extends BaseNextView {

    @BindView(R.id.link_repositioning)
    View linkRepositioning;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_booster_positioning;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding requires this link in the layout, and the listener is attached again for
        // each newly created view.
        linkRepositioning.setOnClickListener(this::onRepositioningClicked);
    }

    private void onRepositioningClicked(View view) {
        // Tracking comes before navigation, so the action is recorded for this screen's state
        // before the new activity starts.
        trackStateAction("Repositioning");
        wizardCoordinator.showRepositioningActivity(getActivity());
    }

    @Override
    protected void onNextClicked() {
        wizardCoordinator.showOutsidePositioning(getFragmentManager());
    }

    @Override
    protected int getTitleResId() {
        return R.string.booster_positioning_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/Positioning";
    }
}
