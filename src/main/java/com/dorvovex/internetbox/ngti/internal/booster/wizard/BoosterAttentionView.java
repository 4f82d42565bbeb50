/*
 * Attention step of the wizard. It supplies its layout and title, and BaseNextView's Next button
 * sends the user on through the router's showPositioningView.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

public class BoosterAttentionView extends BaseNextView {

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation/Attention";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booster_attention;
    }

    @Override
    public int getTitleRes() {
        return R.string.boosterAttentionVCTitle;
    }

    @Override
    public void onNextClicked() {
        navigator.showPositioningView(getFragmentManager());
    }
}
