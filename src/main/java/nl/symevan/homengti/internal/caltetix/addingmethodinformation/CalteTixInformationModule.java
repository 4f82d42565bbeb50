/*
 * Returns the CalteTixInformationPresenter that ViewModelUtils.getViewModel gives for the view; no
 * other state or wiring is involved.
 */
package nl.symevan.homengti.internal.caltetix.addingmethodinformation;

import nl.symevan.homengti.internal.util.ViewModelUtils;

public class CalteTixInformationModule {

    static CalteTixInformationPresenter providePresenter(CalteTixInformationView view) {
        return ViewModelUtils.getViewModel(view, CalteTixInformationPresenter.class);
    }
}
