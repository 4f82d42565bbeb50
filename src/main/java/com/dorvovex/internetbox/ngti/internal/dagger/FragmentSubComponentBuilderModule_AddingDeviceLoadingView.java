/*
 * Declares a Dagger subcomponent for DeviceLoadingView, configured by DeviceLoadingModule. The
 * module publishes the subcomponent's builder as a class-keyed AndroidInjector factory, so the
 * installing component can inject that view on request.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingModule;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingDeviceLoadingView.DeviceLoadingViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceLoadingView {
    private FragmentSubComponentBuilderModule_AddingDeviceLoadingView() {
    }

    /**
     * Registers the builder under DeviceLoadingView.class in the map of injector factories, which
     * is searched by the runtime class of the object being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceLoadingView.class)
    abstract AndroidInjector.Factory<?> bind(DeviceLoadingViewSubcomponent.Builder builder);

    @Subcomponent(modules = DeviceLoadingModule.class)
    public interface DeviceLoadingViewSubcomponent extends AndroidInjector<DeviceLoadingView> {
        /**
         * The view passed in as seed instance is bound inside the subcomponent for
         * DeviceLoadingModule to use.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeviceLoadingView> {
        }
    }
}
