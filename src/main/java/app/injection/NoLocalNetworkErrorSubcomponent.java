/*
 * Dagger subcomponent that injects FullDeviceListErrorNoLocalNetworkView. It uses
 * DeviceErrorModule, shared with NoInternetErrorSubcomponent, plus parent bindings, and its
 * AndroidInjector.Builder seeds the view.
 */
package app.injection;

import app.devicelist.error2.DeviceErrorModule;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = DeviceErrorModule.class)
public interface NoLocalNetworkErrorSubcomponent extends AndroidInjector<FullDeviceListErrorNoLocalNetworkView>
{

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FullDeviceListErrorNoLocalNetworkView>
    {
    }
}
