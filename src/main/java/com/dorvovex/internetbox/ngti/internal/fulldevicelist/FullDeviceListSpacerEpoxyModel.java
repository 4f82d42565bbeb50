/*
 * Spacer row model whose only job is to supply the device list spacer layout as its view.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyModel;
import com.dorvovex.internetbox.ngti.R;

public class FullDeviceListSpacerEpoxyModel extends EpoxyModel<Object> {
    @Override
    protected int getDefaultLayout() {
        return R.layout.device_list_spacer_item_layout;
    }
}
