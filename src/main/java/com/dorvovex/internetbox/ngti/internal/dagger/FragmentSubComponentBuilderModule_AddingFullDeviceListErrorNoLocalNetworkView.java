/*
 * Declares a Dagger subcomponent for FullDeviceListErrorNoLocalNetworkView with bindings from
 * FullDeviceListErrorModule. The module contributes the subcomponent's builder to the component
 * that installs it as an injector factory keyed by the view class, and the child subcomponent
 * inherits that component's bindings.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorModule;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoLocalNetworkView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView.FullDeviceListErrorNoLocalNetworkViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView {
    private FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoLocalNetworkView() {
    }

    /**
     * Maps FullDeviceListErrorNoLocalNetworkView.class to the builder in the multibound
     * AndroidInjector factory map, where an injection request for such a view finds its factory by
     * the view's runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(FullDeviceListErrorNoLocalNetworkView.class)
    abstract AndroidInjector.Factory<?> bind(FullDeviceListErrorNoLocalNetworkViewSubcomponent.Builder builder);

    /**
     * The module list matches the no-internet variant's, so changes to FullDeviceListErrorModule
     * affect both subcomponents.
     */
    @Subcomponent(modules = FullDeviceListErrorModule.class)
    public interface FullDeviceListErrorNoLocalNetworkViewSubcomponent extends AndroidInjector<FullDeviceListErrorNoLocalNetworkView> {
        /**
         * The builder's seed instance is the view, and it is bound inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FullDeviceListErrorNoLocalNetworkView> {
        }
    }
}
