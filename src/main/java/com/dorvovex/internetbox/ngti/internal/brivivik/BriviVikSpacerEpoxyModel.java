/*
 * Epoxy model that binds no data and only supplies the view_wlan_test_spacer layout to inflate.
 */
package com.dorvovex.internetbox.ngti.internal.brivivik;

import com.airbnb.epoxy.EpoxyModel;
import com.dorvovex.internetbox.R;

public class BriviVikSpacerEpoxyModel extends EpoxyModel<Object> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_wlan_test_spacer;
    }
}
