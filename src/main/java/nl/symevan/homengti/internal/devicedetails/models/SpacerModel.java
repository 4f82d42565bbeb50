/*
 * Supplies an empty spacer row: only the row_device_details_spacer layout is given, and the holder
 * has no views to fill.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;

public abstract class SpacerModel extends EpoxyModelWithHolder<SpacerModel.SpacerHolder> {
    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_spacer;
    }

    static class SpacerHolder extends BaseEpoxyHolder {
    }
}
