/*
 * A ViewModel with no fields or behaviour of its own, used as the view model type for both error
 * screens.
 */
package app.devicelist.error;

import androidx.lifecycle.ViewModel;

public class DeviceListErrorViewModel extends ViewModel {

  public DeviceListErrorViewModel() { }
}
