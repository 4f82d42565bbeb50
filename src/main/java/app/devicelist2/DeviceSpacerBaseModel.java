/*
 * Epoxy model without data that inflates row_full_device_list_spacer, bound to a plain Object.
 */
package app.devicelist2;

import com.airbnb.epoxy.EpoxyModel;
import com.dorvovex.internetbox.R;

public class DeviceSpacerBaseModel extends EpoxyModel<Object> {
   @Override
   public int getDefaultLayout() {
      return R.layout.row_full_device_list_spacer;
   }
}
