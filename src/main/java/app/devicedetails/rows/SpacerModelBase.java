package app.devicedetails.rows;

import com.dorvovex.internetbox.R;

import d.c.a.B;

public abstract class SpacerModelBase extends B<SpacerModelBase.SpacerHolder> {

    /**
     * Fieldless holder; SpacerRow.j() uses its public no-argument constructor.
     */
    static class SpacerHolder extends ButterKnifeEpoxyModel {
        public SpacerHolder() {}
    }

    @Override
    public int a() {
        return R.layout.row_device_details_spacer;
    }
}
