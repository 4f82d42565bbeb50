/*
 * Fragment for the preparation step of the installation flow, reported under the analytics state
 * "WLANBoxInstallation/Preparation". It inflates its layout and builds a footer whose three
 * handlers route the user onward. Cancel opens a confirmation, back returns to content, and next
 * moves to the following screen. All three go through the injected PrileNoCoordinator or the base
 * class.
 */
package nl.symevan.homengti.internal.prileno;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public class PrileNoView extends BaseView {

    @Inject
    PrileNoPresenter presenter;

    @Inject
    PrileNoCoordinator coordinator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_package, container, false);
    }

    @Override
    protected HeaderFooter buildFooter() {
        return new HeaderFooter.Builder(getString(R.string.adding_wlan))
            .setLeftButtonText(getString(R.string.cancel)).setLeftButtonListener(this::onCancelClick).setLeftButtonAction("Cancel")
            .setBackButtonListener(this::onBackClick)
            .setRightButtonText(getString(R.string.next)).setRightButtonListener(this::onNextClick).setRightButtonAction("Next")
            .build();
    }

    private void onCancelClick(View v) {
        showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation");
    }

    private void onBackClick(View v) {
        // Back uses showContent inherited from MainCoordinator, not a method declared in
        // PrileNoCoordinator.
        coordinator.showContent(getFragmentManager());
    }

    private void onNextClick(View v) {
        // Next reaches VeldeLorCoordinator only through this screen's coordinator, which keeps the
        // view unaware of the next screen.
        coordinator.showVeldeLor(getFragmentManager());
    }

    @Override
    public void onDialogCancel(int dialogId) {
        // Every dialog cancel, whatever its id, calls showLoading, which PrileNoCoordinator
        // reduces to the render's executePending.
        coordinator.showLoading(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstallation/Preparation";
    }
}
