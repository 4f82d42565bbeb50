/*
 * Indoor positioning step. It supplies its layout and title, and BaseNextView's Next button
 * continues to showSwitchOn.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

public class BoosterIndoorPositioningView extends BaseNextView {

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation/IndoorPositioning";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booster_indoorpos;
    }

    @Override
    public int getTitleRes() {
        return R.string.boosterIndoorPositioningVCTitle;
    }

    @Override
    public void onNextClicked() {
        navigator.showSwitchOn(getFragmentManager());
    }
}
