/*
 * Declares a Dagger subcomponent for DeviceUnpairView backed by DeviceUnpairModule. The module
 * places the subcomponent's builder in the installing component's class-keyed map of injector
 * factories so that the view can be injected.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairModule;
import com.dorvovex.internetbox.ngti.internal.deviceunpair.DeviceUnpairView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingDeviceUnpairView.DeviceUnpairViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceUnpairView {
    private FragmentSubComponentBuilderModule_AddingDeviceUnpairView() {
    }

    /**
     * Maps DeviceUnpairView.class to the builder in the multibound AndroidInjector factory map,
     * and the class key must stay unique per component.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceUnpairView.class)
    abstract AndroidInjector.Factory<?> bind(DeviceUnpairViewSubcomponent.Builder builder);

    /**
     * Besides DeviceUnpairModule, the subcomponent inherits the bindings of the component that
     * installs this module.
     */
    @Subcomponent(modules = DeviceUnpairModule.class)
    public interface DeviceUnpairViewSubcomponent extends AndroidInjector<DeviceUnpairView> {
        /**
         * The seed instance given to the builder is the view itself, and it becomes a binding in
         * the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeviceUnpairView> {
        }
    }
}
