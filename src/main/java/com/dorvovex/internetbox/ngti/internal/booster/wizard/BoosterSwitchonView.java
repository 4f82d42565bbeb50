/*
 * Switch-on step of the booster wizard. Next moves on to the connection type step. The link bound
 * to booster_switchon_link passes "LedBehaviour" to recordEvent and opens the LED behaviour screen
 * through the inherited navigator, using the hosting activity.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.R;

public class BoosterSwitchonView extends BaseNextView {

    public View linkBehaviour;

    @Override
    public void onNextClicked() {
        navigator.showConnectionType(getFragmentManager());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linkBehaviour.setOnClickListener(v -> {
            recordEvent("LedBehaviour");
            navigator.openLedBehaviour(getActivity());
        });
    }

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation/SwitchOn";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booster_switchon;
    }

    @Override
    public int getTitleRes() {
        return R.string.boosterSwitchOnVCTitle;
    }
}
