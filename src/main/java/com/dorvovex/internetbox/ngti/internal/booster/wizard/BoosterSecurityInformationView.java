/*
 * Modal information screen defined only by its layout, title and screen name; the name nests under
 * InternetBoosterInstallation/WindowPreparation, the screen name of BoosterWindowPrepView, whose
 * link opens security information.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseModalView;

public class BoosterSecurityInformationView extends BaseModalView {

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation/WindowPreparation/SecurityInformation";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_booster_security_information;
    }

    @Override
    public int getTitleResId() {
        return R.string.boosterSecurityInformationVCTitle;
    }
}
