/*
 * Outside positioning step. It supplies its layout and title, and Next moves on to the antenna
 * connection step via showAntennaConn.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

public class BoosterOutsidePositioningView extends BaseNextView {

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation/OutsidePositioning";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booster_outside_positioning;
    }

    @Override
    public int getTitleRes() {
        return R.string.boosterOutsidePositioningVCTitle;
    }

    @Override
    public void onNextClicked() {
        navigator.showAntennaConn(getFragmentManager());
    }
}
