/*
 * Window preparation step of the booster wizard. Next passes the fragment manager to the navigator
 * to show the attention step. The link bound to link_installation_maintenance passes
 * "SecurityInformation" to recordEvent and opens the security information screen.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.R;

public class BoosterWindowPrepView extends BaseNextView {

    public View linkInstallationMaintenance;

    @Override
    public void onNextClicked() {
        navigator.showAttention(getFragmentManager());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike Next, this navigation goes through the hosting activity rather than the fragment
        // manager.
        linkInstallationMaintenance.setOnClickListener(v -> {
            recordEvent("SecurityInformation");
            navigator.openSecurityInformation(getActivity());
        });
    }

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation/WindowPreparation";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booster_window_prep;
    }

    @Override
    public int getTitleRes() {
        return R.string.boosterWindowPreparationVCTitle;
    }
}
