/*
 * Modal describing the antenna ports, opened from the antenna connection step. It supplies only a
 * screen name, layout and title to BaseModalView.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseModalView;

public class BoosterPortsView extends BaseModalView {

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation/AntennaConnection/Ports";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_booster_ports;
        }

    @Override
    public int getTitleResId() {
        return R.string.boosterPortsInformationVCTitle;
    }
}
