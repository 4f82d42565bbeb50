/*
 * Provides the loading screen's interactor, built on InternetBoxApi, and its presenter. The
 * presenter is obtained through ViewModelUtils.createProvider for the DeviceLoadingView, with a
 * lambda calling createPresenter as the creation step.
 */
package nl.symevan.homengti.internal.deviceloading;

import dagger.Provides;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class DeviceLoadingModule {

    @Provides
    static DeviceLoadingInteractor provideInteractor(InternetBoxApi api) {
        return new DeviceLoadingInteractor(api);
    }

    @Provides
    static DeviceLoadingPresenter providePresenter(DeviceLoadingView view, DeviceLoadingInteractor interactor, NHClient client) {
        return ViewModelUtils.createProvider(view, () -> createPresenter(interactor, view, client))
                .get(DeviceLoadingPresenter.class);
    }

    private static DeviceLoadingPresenter createPresenter(DeviceLoadingInteractor interactor, DeviceLoadingView view, NHClient client) {
        // The presenter reads the wlan_box string from the view's Resources at construction;
        // androidx Fragment.getResources throws unless the fragment is attached to a context.
        return new DeviceLoadingPresenter(interactor, view.getResources(), client);
    }
}
