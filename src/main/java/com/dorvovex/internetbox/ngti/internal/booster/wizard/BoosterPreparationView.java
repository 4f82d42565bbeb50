/*
 * Preparation step of the booster wizard, shown with the fragment_booster_preparation layout; its
 * Next action passes the fragment manager to the inherited navigator, which shows the reception
 * check step.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;

public class BoosterPreparationView extends BaseNextView {

    @Override
    public void onNextClicked() {
        navigator.showReceptionCheck(getFragmentManager());
    }

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation/Preparation";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booster_preparation;
    }

    @Override
    public int getTitleRes() {
        return R.string.PreparationTitle;
    }
}
