/*
 * Shows a static screen of mobile connection tips inside the booster wizard, inflated from a fixed
 * layout. Its footer carries only the title and a tertiary action, which passes the fragment
 * manager to the injected wizard coordinator so it can show its popup. The analytics state string
 * names this screen for the base view's tracking.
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

public class BoosterMobileConnectionTipsView extends BaseView {

    /**
     * Filled by the matching members injector rather than the constructor, so it is null until
     * injection has run and onExitClicked relies on that.
     */
    @Inject
    BoosterWizardCoordinator wizardCoordinator;

    protected int getTitleResId() {
        return R.string.booster_quality_main_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booster_mobile_connection_tips, container, false);
    }

    @Override
    protected HeaderFooter buildFooter() {
        return new HeaderFooter.Builder(getString(getTitleResId()))
                .setTertiaryClickListener(this::onExitClicked)
                .build();
    }

    private void onExitClicked(View view) {
        wizardCoordinator.showPopup(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterStatus/LTEConnectionQuality";
    }
}
