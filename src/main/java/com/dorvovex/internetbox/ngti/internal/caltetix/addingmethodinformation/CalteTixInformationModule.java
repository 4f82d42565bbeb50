/*
 * Looks up the CalteTixInformationPresenter for an information view through
 * ViewModelUtils.getViewModel. The class itself carries no Dagger annotations.
 */
package com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

public class CalteTixInformationModule {

    static CalteTixInformationPresenter provideCalteTixInformationPresenter(CalteTixInformationView calteTixInformationView) {
        return ViewModelUtils.getViewModel(calteTixInformationView, CalteTixInformationPresenter.class);
    }

}
