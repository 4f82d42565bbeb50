/*
 * Modal information screen about repositioning the booster, defined only by its layout, title and
 * screen name. The name nests under InternetBoosterInstallation/Positioning, which is the screen
 * name of BoosterPositioningView.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseModalView;

import app.booster.wizard.BoosterWizardRouter;

import javax.inject.Inject;

public class BoosterRepositioningView extends BaseModalView {

    @Inject
    public BoosterWizardRouter repositioningChecker;

    @Override
    public String getScreenName() {
        return "InternetBoosterInstallation/Positioning/Repositioning";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_booster_repositioning;
    }

    @Override
    public int getTitleResId() {
        return R.string.boosterRepositioningInfoVCTitle;
    }
}
