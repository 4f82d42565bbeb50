/*
 * Wires the loading screen's dependencies: a TopologyLoader over SahWsService, and a
 * DeviceLoadingViewModel obtained through ViewModelHelper from the view, loader and NHClient.
 */
package d.l.a.t.b.deviceloading;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;

import app.api.model.SahWsService;
import app.ui.text.ViewModelHelper;

import dagger.Provides;

@dagger.Module
public class DeviceLoadingModule {

    @Provides
    public static TopologyLoader provideTopologyLoader(SahWsService service) {
        return new TopologyLoader(service);
    }

    @Provides
    public static DeviceLoadingViewModel provideViewModel(DeviceLoadingView modelStore,
                                                          TopologyLoader loader,
                                                          NHClient client) {
        // getResources() is called inside the lambda, so the view's resources are read only when
        // the helper runs it to construct the view model.
        return ViewModelHelper.provideViewModel(modelStore, () -> new DeviceLoadingViewModel(loader, modelStore.getResources(), client))
                .get(DeviceLoadingViewModel.class);
    }
}
