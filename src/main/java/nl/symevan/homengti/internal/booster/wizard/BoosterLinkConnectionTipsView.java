/*
 * Screen with tips on link connection quality. It sits outside the wizard base classes: it extends
 * BaseView directly, inflates its own layout and builds a footer with only a title and a tertiary
 * handler, which asks the coordinator for its popup.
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

public class BoosterLinkConnectionTipsView extends BaseView {

    @Inject
    BoosterWizardCoordinator wizardCoordinator;

    /**
     * Protected rather than an override, so a subclass can change the footer title.
     */
    protected int getTitleResId() {
        return R.string.internet_box_quality_main_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booster_link_connection_tips, container, false);
    }

    @Override
    protected HeaderFooter buildFooter() {
        // Only the tertiary slot gets a handler; no primary, cancel or Next action is set.
        return new HeaderFooter.Builder(getString(getTitleResId()))
                .setTertiaryClickListener(this::onTertiaryClicked)
                .build();
    }

    private void onTertiaryClicked(View v) {
        wizardCoordinator.showPopup(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterStatus/WLANConnectionQuality";
    }
}
