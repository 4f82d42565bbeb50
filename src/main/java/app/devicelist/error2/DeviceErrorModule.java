/*
 * Dagger module with two DeviceErrorViewModel bindings, told apart by the names "local" and
 * "internet". Each is fetched through ViewModelHelper for its own error fragment.
 */
package app.devicelist.error2;

import app.ui.text.ViewModelHelper;

import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class DeviceErrorModule {
    @Provides
    @Named("local")
    public static DeviceErrorViewModel provideLocalErrorViewModel(FullDeviceListErrorNoLocalNetworkView view) {
        // DeviceErrorViewModel::new acts as the factory, and the instance for this view is then
        // fetched by class.
        return ViewModelHelper.provideViewModel(view, DeviceErrorViewModel::new).get(DeviceErrorViewModel.class);
    }

    @Provides
    @Named("internet")
    public static DeviceErrorViewModel provideInternetErrorViewModel(FullDeviceListErrorNoInternetView view) {
        return ViewModelHelper.provideViewModel(view, DeviceErrorViewModel::new).get(DeviceErrorViewModel.class);
    }
}
