/*
 * Dagger subcomponent that injects FullDeviceListErrorNoInternetView. It uses DeviceErrorModule,
 * the same module NoLocalNetworkErrorSubcomponent installs, plus parent bindings, and the Builder
 * seeds the view.
 */
package app.injection;

import app.devicelist.error2.DeviceErrorModule;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = DeviceErrorModule.class)
public interface NoInternetErrorSubcomponent extends AndroidInjector<FullDeviceListErrorNoInternetView>
{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FullDeviceListErrorNoInternetView>
    {
    }
}
