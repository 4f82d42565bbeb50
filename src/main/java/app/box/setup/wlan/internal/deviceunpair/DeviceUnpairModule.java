/*
 * Provides the unpair screen's data layer: a WlanBoxRepository built around the SahWsService, and
 * a DeviceUnpairStore that receives that repository.
 */
package app.box.setup.wlan.internal.deviceunpair;

import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView;

import app.api.model.SahWsService;
import app.devicedetails.WlanBoxRepository;
import app.ui.text.ViewModelHelper;

import dagger.Provides;

@dagger.Module
public abstract class DeviceUnpairModule {

    @Provides
    public static WlanBoxRepository provideRepository(SahWsService service) {
        return new WlanBoxRepository(service);
    }

    @Provides
    public static DeviceUnpairStore provideStore(DeviceUnpairView view, WlanBoxRepository repository) {
        // The store is not built directly. It comes through ViewModelHelper from a lambda that
        // captures repository, and get picks it out by class.
        return ViewModelHelper.provideViewModel(view, () ->
                new DeviceUnpairStore(repository)).get(DeviceUnpairStore.class);
    }
}
