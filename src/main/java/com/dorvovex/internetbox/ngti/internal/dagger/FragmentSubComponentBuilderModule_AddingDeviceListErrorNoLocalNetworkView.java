/*
 * Declares a Dagger subcomponent that injects DeviceListErrorNoLocalNetworkView from
 * DeviceListErrorModule. It registers that subcomponent's builder as a class-keyed injector
 * factory in the installing component, which also lets the child reach every binding of its parent
 * component.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorModule;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorNoLocalNetworkView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView.DeviceListErrorNoLocalNetworkViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView {
    private FragmentSubComponentBuilderModule_AddingDeviceListErrorNoLocalNetworkView() {
    }

    /**
     * Contributes the builder to the map of AndroidInjector factories under
     * DeviceListErrorNoLocalNetworkView.class; if the key is bound twice in one component, Dagger
     * rejects the graph at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(DeviceListErrorNoLocalNetworkView.class)
    abstract AndroidInjector.Factory<?> bind(DeviceListErrorNoLocalNetworkViewSubcomponent.Builder builder);

    /**
     * Uses the same DeviceListErrorModule as the no-internet error view, but the bindings are
     * built separately for each subcomponent instance.
     */
    @Subcomponent(modules = DeviceListErrorModule.class)
    public interface DeviceListErrorNoLocalNetworkViewSubcomponent extends AndroidInjector<DeviceListErrorNoLocalNetworkView> {
        /**
         * The seeded view instance becomes a binding inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DeviceListErrorNoLocalNetworkView> {
        }
    }
}
