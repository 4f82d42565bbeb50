/*
 * Declares a Dagger subcomponent that injects DeviceDetailsView objects with the bindings of
 * DeviceDetailsModule. It also publishes that subcomponent's builder, keyed by the view class, to
 * whatever component installs this module.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsModule;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingDeviceDetailsView.DeviceDetailsViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceDetailsView {
    private FragmentSubComponentBuilderModule_AddingDeviceDetailsView() {
    }

    /**
     * Adds the builder to the multibound map of AndroidInjector factories under
     * DeviceDetailsView.class. A second entry for the same class key in one component fails the
     * Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceDetailsView.class)
    abstract AndroidInjector.Factory<?> bind(DeviceDetailsViewSubcomponent.Builder builder);

    @Subcomponent(modules = DeviceDetailsModule.class)
    public interface DeviceDetailsViewSubcomponent extends AndroidInjector<DeviceDetailsView> {
        /**
         * The inherited builder takes the view as a seed instance, so bindings inside the
         * subcomponent can depend on that exact view object.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeviceDetailsView> {
        }
    }
}
