/*
 * Dagger module that gets DevicePlacementPresenter from ViewModelUtils.getViewModel for the given
 * view. No constructor arguments are supplied here.
 */
package com.dorvovex.internetbox.ngti.internal.deviceplacement;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class DevicePlacementModule {
    @Provides
    static DevicePlacementPresenter providePresenter(final DevicePlacementView view) {
        return ViewModelUtils.getViewModel(view, DevicePlacementPresenter.class);
    }
}
