/*
 * Direct cable connection step. It supplies its layout and title, and Next goes to the cable
 * connection pairing screen through showCableConn.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

public class BoosterDirectConnectionView extends BaseNextView {

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation/DirectCableConnection";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booster_direct_connection;
    }

    @Override
    public int getTitleRes() {
        return R.string.boosterDirectConnectionVCTitle;
    }

    @Override
    public void onNextClicked() {
        navigator.showCableConn(getFragmentManager());
    }
}
