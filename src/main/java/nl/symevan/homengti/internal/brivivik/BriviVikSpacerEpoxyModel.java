/*
 * Epoxy row model with no bound data that only inflates the row_wlan_test_connection_spacer
 * layout.
 */
package nl.symevan.homengti.internal.brivivik;

import com.airbnb.epoxy.EpoxyModel;

import nl.symevan.homengti.R;

public class BriviVikSpacerEpoxyModel extends EpoxyModel<Object> {
  @Override
  protected int getDefaultLayout() {
    return R.layout.row_wlan_test_connection_spacer;
  }
}
