/*
 * Epoxy row model with no bound data that only inflates the row_wlan_test_connection_spacer
 * layout.
 */
package app.brivivik;

import com.dorvovex.internetbox.R;

import com.airbnb.epoxy.EpoxyModel;

public class BriviVikSpacerModel extends EpoxyModel<Object> {

    public BriviVikSpacerModel() {
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_wlan_test_connection_spacer;
    }

}
