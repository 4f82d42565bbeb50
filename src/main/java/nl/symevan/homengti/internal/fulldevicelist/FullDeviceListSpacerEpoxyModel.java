/*
 * Describes a list row with no data of its own that only inflates the spacer layout; its holder
 * type is plain Object.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyModel;

import nl.symevan.homengti.R;

public class FullDeviceListSpacerEpoxyModel extends EpoxyModel<Object> {
    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_device_list_spacer;
    }
}
