package app.box.setup.wlan.internal.deviceplacement;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state or behaviour of its own. It only extends ViewModel.
 */
public class DevicePlacementViewModel extends ViewModel {
}
