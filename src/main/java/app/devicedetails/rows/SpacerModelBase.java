/*
 * Abstract Epoxy model for a spacer row that inflates the device-details spacer layout, using a
 * holder that adds nothing beyond its no-argument constructor.
 */
package app.devicedetails.rows;

import com.dorvovex.internetbox.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class SpacerModelBase extends EpoxyModelWithHolder<SpacerModelBase.SpacerHolder> {

    static class SpacerHolder extends ButterKnifeEpoxyModel {
        public SpacerHolder() {}
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_device_details_spacer;
    }
}
