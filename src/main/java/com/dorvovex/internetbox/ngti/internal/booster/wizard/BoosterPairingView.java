/*
 * WLAN variant of the pairing step: it returns false from isCableConnection and resets the pairing
 * model when the fragment is destroyed.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

public class BoosterPairingView extends BoosterPairingBaseView {

    @Override
    public void onDestroy() {
        // The reset is skipped when the activity is being recreated for a configuration change,
        // and when there is no activity; every other destroy resets the model before the
        // superclass runs.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            pairingController.reset();
        }
        super.onDestroy();
    }

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation/PairingWLAN";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booster_pairing;
    }

    @Override
    public int getTitleRes() {
        return R.string.boosterPairingInstructionsVCTitle;
    }

    @Override
    public boolean isCableConnection() {
        return false;
    }
}
