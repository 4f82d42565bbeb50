package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyModel;
import com.dorvovex.internetbox.R;

/**
 * Epoxy row with no attributes of its own, so instances differ only by their id.
 */
public abstract class FullDeviceListEmptyEpoxyModel extends EpoxyModel<Object> {
    @Override
    protected int getDefaultLayout() {
        // layout resource of the empty list row
        return R.layout.full_device_list_empty;
    }
}
