/*
 * Dagger module that builds the details screen's objects. Each data source is constructed around
 * the SahWsService, the repository also takes the NHClient, and the view model is built from the
 * view, the client, the repository and a SerializableStore of DeviceSelection.
 */
package app.details.ui;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView;

import app.symevan.internal.SerializableStore;
import app.api.model.SahWsService;
import app.box.setup.wlan.internal.devicedata.DeviceDataHolder;
import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

import mirinex.DeviceTypeRepository;

@Module
public class DetailsModule {

    @Provides
    public static DeviceDataHolder provideTopologyLoader(SahWsService api) {
        return new DeviceDataHolder(api);
    }

    @Provides
    public static DeviceTypeRepository provideHandsetLoader(SahWsService api) {
        return new DeviceTypeRepository(api);
    }

    @Provides
    public static DeviceDetailsRepository provideDeviceDetailsRepository(SahWsService api, NHClient client) {
        return new DeviceDetailsRepository(api, client);
    }

    @Provides
    public static SerializableStore<DeviceSelection> provideBrightnessSubject() {
        // Returns a fresh empty store on every call.
        return new SerializableStore<>();
    }

    @Provides
    public static DeviceDetailsViewModel provideDetailsPresenter(FullDetailsListView view, NHClient client,
                                                          DeviceDetailsRepository repository, SerializableStore<DeviceSelection> brightnessSubject) {
        // The lambda only describes how to construct the view model, and view.getDetails() is read
        // only when it runs. ViewModelHelper.provideViewModel receives it as the factory, and get
        // selects the DeviceDetailsViewModel by class.
        return ViewModelHelper.provideViewModel(view, () -> new DeviceDetailsViewModel(client, repository, brightnessSubject, view.getDetails()))
                .get(DeviceDetailsViewModel.class);
    }
}
