/*
 * Cable variant of the pairing step. It returns true from isCableConnection, which
 * BoosterPairingBaseView passes to PairingDialogPresenter in onCreate.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

public class BoosterCableConnView extends BoosterPairingBaseView {

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation/CableConnection";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booster_cable_connection;
    }

    @Override
    public int getTitleRes() {
        return R.string.boosterCableConnectionVCTitle;
    }

    @Override
    public boolean isCableConnection() {
        return true;
    }
}
