/*
 * Fragment for a setup step that inflates fragment_cable_connect and builds a footer with two
 * buttons. Cancel opens a confirmation under a fixed analytics path, and Continue moves on to the
 * power-up step through the coordinator. The footer's back listener calls coordinator.showContent,
 * and cancelling a dialog calls coordinator.showLoading. The presenter and coordinator are
 * package-private fields so that the injector in the same package can set them.
 */
package nl.symevan.homengti.internal.ixterel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public class IxteRelView extends BaseView {

    @Inject
    IxteRelPresenter presenter;

    @Inject
    IxteRelCoordinator coordinator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cable_connect, container, false);
    }

    @Override
    protected HeaderFooter buildFooter() {
        // The actions "Cancel" and "Continue" are passed next to the button texts, which come from
        // string resources.
        return new HeaderFooter.Builder(getString(R.string.cable_connect_main_title))
                .setFirstButtonText(getString(R.string.cancel)).setFirstButtonListener(this::onCancelClicked).setFirstButtonAction("Cancel")
                .setBackListener(this::onNextClicked).setSecondButtonText(getString(R.string.next))
                .setSecondButtonListener(this::onContinueClicked).setSecondButtonAction("Continue")
                .build();
    }

    private void onCancelClicked(View view) {
        showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation");
    }

    private void onNextClicked(View view) {
        coordinator.showContent(getFragmentManager());
    }

    private void onContinueClicked(View view) {
        coordinator.showPowerUp(getFragmentManager());
    }

    @Override
    public void onDialogCancel(int resultKey) {
        coordinator.showLoading(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        // A fixed state name rather than one passed in through arguments.
        return "WLANBoxInstallation/ConnectEthernet";
    }

}
