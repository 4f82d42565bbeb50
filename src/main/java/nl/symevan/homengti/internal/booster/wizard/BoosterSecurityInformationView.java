/*
 * Fills the three hooks of BaseModalView with constants: the layout resource id, the title string
 * id and the analytics state path this popup reports under.
 */
package nl.symevan.homengti.internal.booster.wizard;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseModalView;

public class BoosterSecurityInformationView extends BaseModalView {

    @Override
    protected int isContentScrollable() {
        return R.layout.fragment_booster_security_information;
    }

    @Override
    protected int scheduleSeparatorUpdate() {
        return R.string.booster_security_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/WindowPreparation/SecurityInformation";
    }
}
