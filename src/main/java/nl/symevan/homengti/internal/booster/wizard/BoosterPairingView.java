/*
 * WLAN pairing step: it gives the base pairing view its layout, title, a false cable flag and an
 * analytics state. It cancels the presenter's polling when it is truly destroyed.
 */
package nl.symevan.homengti.internal.booster.wizard;

import nl.symevan.homengti.R;

public class BoosterPairingView extends BoosterPairingBaseView {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_booster_pairing;
    }

    @Override
    protected boolean isCableConnection() {
        return false;
    }

    @Override
    protected int getTitleResId() {
        return R.string.booster_pairing_main_title;
    }

    @Override
    public void onDestroy() {
        // During a configuration change the activity is recreated and the view model survives, so
        // polling is left running; it is cancelled only on a real destroy.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            presenter.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/PairingWLAN";
    }
}
