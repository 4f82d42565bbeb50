/*
 * Help screen of the booster flow: it inflates fragment_booster_help and fills the shared footer
 * with an add button, a discover button and a close action. Add tracks "Install" and asks the
 * parent BoosterLoadingView to connect and load. Discover opens a link taken from resources and is
 * tracked as "Discover". The close button and the back key both end the screen.
 */
package nl.symevan.homengti.internal.booster.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.booster.main.BoosterLoadingView;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardCoordinator;

public class BoosterHelpView extends BaseView {

    @Inject
    BoosterHelpPresenter presenter;
    @Inject
    BoosterWizardCoordinator wizardCoordinator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booster_help, container, false);
    }

    @Override
    protected HeaderFooter buildFooter() {
        return new HeaderFooter.Builder(getString(R.string.booster_main_title))
                .setPrimaryButton(getString(R.string.booster_add)).setPrimaryButtonListener(this::onInstallClicked)
                .setSecondaryButton(getString(R.string.booster_discover)).setSecondaryTrackingAction("Discover")
                .setSecondaryButtonListener(this::onDiscoverClicked)
                .setCloseListener(this::onCloseClicked)
                .build();
    }

    /**
     * The cast assumes this fragment sits inside a BoosterLoadingView; any other parent throws
     * ClassCastException, and having no parent fragment gives NullPointerException.
     */
    private void onInstallClicked(View view) {
        trackStateAction("Install");
        ((BoosterLoadingView) getParentFragment()).connectAndLoad();
    }

    private void onDiscoverClicked(View view) {
        openUrl(getString(R.string.booster_discover_link));
    }

    private void onCloseClicked(View view) {
        closeScreen();
    }

    @Override
    public boolean consumeBack() {
        closeScreen();
        return true;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation";
    }
}
