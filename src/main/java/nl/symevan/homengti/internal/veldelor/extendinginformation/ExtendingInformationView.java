/*
 * Modal screen with fixed information. It supplies its layout, a title string resource through
 * scheduleSeparatorUpdate, and a fixed analytics state name. Its presenter and coordinator fields
 * are filled in by ExtendingInformationView_MembersInjector.
 */
package nl.symevan.homengti.internal.veldelor.extendinginformation;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseModalView;

public class ExtendingInformationView extends BaseModalView {

    @Inject
    ExtendingInformationPresenter presenter;

    @Inject
    ExtendingInformationCoordinator coordinator;

    @Override
    public int getViewResId() {
        return R.layout.fragment_extending_information;
    }

    @Override
    protected int scheduleSeparatorUpdate() {
        // Returns a string resource id, not a count or position.
        return R.string.extending_information_main_title;
    }

    @Override
    protected String getAnalyticsState() {
        // A fixed name, so every display of this screen reports the same analytics state.
        return "WLANBoxInstallation/UseCase/WhatsTheDifference";
    }
}
