/*
 * Dagger module for the SyraVan screen with static providers only. One builds a DeviceDataHolder
 * on the API service; the other builds a view model scoped to the view that reads the shared
 * navigation state.
 */
package app.syravan;

import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanView;

import app.api.model.SahWsService;
import app.symevan.internal.NavigationState;
import app.box.setup.wlan.internal.devicedata.DeviceDataHolder;
import app.ui.text.ViewModelHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class SyraVanModule {

    @Provides
    public static DeviceDataHolder provideWlanRepository(SahWsService sahWsService){
        return new DeviceDataHolder(sahWsService);
    }

    @Provides
    public static SyraVanViewModel provideViewModel(SyraVanView view, NavigationState navigationState) {
        return ViewModelHelper.provideViewModel(view, () -> new SyraVanViewModel(navigationState)).get(SyraVanViewModel.class);
    }
}
