/*
 * Supplies DevicePlacementViewModel to injection by passing the DevicePlacementView and the class
 * to ViewModelHelper.getViewModel.
 */
package app.box.setup.wlan.internal.deviceplacement;

import com.dorvovex.internetbox.ngti.internal.deviceplacement.DevicePlacementView;

import app.ui.text.ViewModelHelper;

import dagger.Provides;

@dagger.Module
public class DevicePlacementModule {

    @Provides
    public static DevicePlacementViewModel providePresenter(DevicePlacementView view) {
        return ViewModelHelper.getViewModel(view, DevicePlacementViewModel.class);
    }
}
