/*
 * Declares a Dagger subcomponent for DeviceListErrorNoInternetView that draws its bindings from
 * DeviceListErrorModule. The module contributes the subcomponent's builder as an injector factory,
 * so a component that includes this module can inject that view through a class-keyed lookup.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorModule;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoInternetView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView.DeviceListErrorNoInternetViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView {
    private FragmentSubComponentBuilderModule_AddingDeviceListErrorNoInternetView() {
    }

    /**
     * Maps DeviceListErrorNoInternetView.class to this builder in the shared map of
     * AndroidInjector factories, where an injection request looks up the factory by the instance's
     * class.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceListErrorNoInternetView.class)
    abstract AndroidInjector.Factory<?> bind(DeviceListErrorNoInternetViewSubcomponent.Builder builder);

    /**
     * DeviceListErrorModule is also listed by the no-local-network error view's subcomponent, and
     * each subcomponent gets its own copy of those bindings.
     */
    @Subcomponent(modules = DeviceListErrorModule.class)
    public interface DeviceListErrorNoInternetViewSubcomponent extends AndroidInjector<DeviceListErrorNoInternetView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeviceListErrorNoInternetView> {
        }
    }
}
