/*
 * Attention step of the installation wizard. It supplies its own layout and title, and on Next
 * asks the coordinator to show the positioning step.
 */
package nl.symevan.homengti.internal.booster.wizard;

import nl.symevan.homengti.R;

public class BoosterAttentionView extends BaseNextView {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_booster_attention;
    }

    @Override
    protected void performNext() {
        wizardCoordinator.showPositioning(getFragmentManager());
    }

    @Override
    protected int getTitleResId() {
        return R.string.booster_attention_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/Attention";
    }
}
