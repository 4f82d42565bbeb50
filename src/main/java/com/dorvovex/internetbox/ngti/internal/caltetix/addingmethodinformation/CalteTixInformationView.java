/*
 * A modal that gives connection-type information during WLAN box installation. It supplies only
 * its tracking screen name, layout and title to the modal base class.
 */
package com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseModalView;

public class CalteTixInformationView extends BaseModalView {

    @Override
    public String getScreenName() {
        return "WLANBoxInstallation/ConnectionType/ConnectionTypeInfo";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_adding_method_information;
    }

    @Override
    public int getTitleResId() {
        return R.string.wlanConnectionTypeInfoVCTitle;
    }
}
