/*
 * Dagger module for the loading screen. It builds the interactor from InternetBoxApi and gets the
 * presenter through ViewModelUtils, so the presenter is obtained as a ViewModel tied to the view
 * instead of being built directly on each injection.
 */
package com.dorvovex.internetbox.ngti.internal.deviceloading;

import androidx.annotation.NonNull;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceLoadingModule {

    @Provides
    static DeviceLoadingInteractor provideDeviceListInteractor(@NonNull final InternetBoxApi api) {
        return new DeviceLoadingInteractor(api);
    }

    @Provides
    static DeviceLoadingPresenter provideDeviceLoadingPresenter(
            final DeviceLoadingView view,
            final DeviceLoadingInteractor interactor,
            NHClient client
    ) {
        // The lambda is the factory handed to ViewModelUtils. createPresenter runs only if
        // ViewModelUtils invokes it, so the interactor and client passed here may go unused.
        return ViewModelUtils.of(view, () -> createPresenter(interactor, view, client))
                .get(DeviceLoadingPresenter.class);
    }

    private static DeviceLoadingPresenter createPresenter(
            final DeviceLoadingInteractor interactor,
            final DeviceLoadingView view,
            final NHClient client
    ) {
        // The view's resources are read here, so the view must be attached to a context by this
        // time. Fragment.getResources throws IllegalStateException otherwise.
        return new DeviceLoadingPresenter(interactor, view.getResources(), client);
    }
}
