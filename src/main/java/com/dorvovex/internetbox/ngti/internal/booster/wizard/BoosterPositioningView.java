/*
 * Positioning step of the booster installation wizard. Next hands the fragment manager to the
 * inherited navigator to show the outside-positioning step. The repositioning link, bound by
 * BoosterPositioningView_ViewBinding, passes "Repositioning" to recordEvent and opens the
 * repositioning screen with the hosting activity.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.R;

public class BoosterPositioningView extends BaseNextView {

    public View linkRepositioning;

    @Override
    public void onNextClicked() {
        navigator.showOutsidePositioning(getFragmentManager());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated, and linkRepositioning must already be bound here,
        // because a null field makes this line throw NullPointerException.
        linkRepositioning.setOnClickListener(v -> {
            recordEvent("Repositioning");
            navigator.openRepositioning(getActivity());
        });
    }

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation/Positioning";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booster_positioning;
    }

    @Override
    public int getTitleRes() {
        return R.string.boosterPositioningVCTitle;
    }
}
