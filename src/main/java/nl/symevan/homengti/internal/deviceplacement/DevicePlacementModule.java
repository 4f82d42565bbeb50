/*
 * Dagger module with a single binding that gets the placement presenter from ViewModelUtils for
 * the given DevicePlacementView fragment.
 */
package nl.symevan.homengti.internal.deviceplacement;

import dagger.Provides;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class DevicePlacementModule {


    @Provides static DevicePlacementPresenter provideDevicePlacementPresenter(DevicePlacementView fragment) {
        return ViewModelUtils.getViewModel(fragment, DevicePlacementPresenter.class);
    }
}
