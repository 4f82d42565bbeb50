/*
 * Dagger subcomponent that injects a DeviceListErrorNoInternetView. It shares
 * DeviceListErrorModule with the no-local-network subcomponent, and its Builder binds the view
 * instance being injected.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView;

import app.devicelist.error.DeviceListErrorModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = DeviceListErrorModule.class)
public interface DeviceListErrorNoInternetSubcomponent
        extends AndroidInjector<DeviceListErrorNoInternetView> {

    @Subcomponent.Builder
    abstract class Builder
            extends AndroidInjector.Builder<DeviceListErrorNoInternetView> {
    }
}
