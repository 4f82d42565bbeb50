/*
 * Modal screen that supplies its layout, title string and screen name to BaseModalView. The router
 * and view model fields are filled by injection and are not used in this class.
 */
package com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseModalView;

import veldelor.information.ExtendingInformationPresenter;
import veldelor.information.ExtendingInformationViewModel;

import javax.inject.Inject;

public class ExtendingInformationView extends BaseModalView {

    @Inject
    public ExtendingInformationPresenter router;

    @Inject
    public ExtendingInformationViewModel presenter;

    @Override
    public String getScreenName() {
        return "WLANBoxInstallation/UseCase/WhatsTheDifference";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_extending_information;
    }

    @Override
    public int getTitleResId() {
        return R.string.wlanUsageInformationVCTitle;
    }
}
