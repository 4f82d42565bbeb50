/*
 * Modal screen that supplies the repositioning layout, title and analytics state to BaseModalView,
 * and declares an injected wizard coordinator field.
 */
package nl.symevan.homengti.internal.booster.wizard;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseModalView;

public class BoosterRepositioningView extends BaseModalView {

    @Inject
    BoosterWizardCoordinator wizardCoordinator;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_booster_repositioning;
    }

    @Override
    protected int getTitleResId() {
        return R.string.booster_repositioning_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/Positioning/Repositioning";
    }
}
