/*
 * ViewModel that holds no state, serving as the type that DeviceErrorModule provides.
 */
package app.devicelist.error2;

import androidx.lifecycle.ViewModel;

public class DeviceErrorViewModel extends ViewModel {
}
