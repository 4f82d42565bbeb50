/*
 * Dagger subcomponent that injects a DeviceListErrorNoLocalNetworkView. It uses the same
 * DeviceListErrorModule as the no-internet subcomponent, and its Builder binds the view instance
 * so providers can use it.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView;

import app.devicelist.error.DeviceListErrorModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = DeviceListErrorModule.class)
public interface DeviceListErrorNoLocalNetworkSubcomponent
        extends AndroidInjector<DeviceListErrorNoLocalNetworkView> {

    @Subcomponent.Builder
    abstract class Builder
            extends AndroidInjector.Builder<DeviceListErrorNoLocalNetworkView> {
    }
}
