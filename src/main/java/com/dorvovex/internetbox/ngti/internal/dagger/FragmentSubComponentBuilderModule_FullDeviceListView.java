/*
 * Connects FullDeviceListView to the dispatching injector: this subcomponent, using
 * FullDeviceListModule, is installed under the parent component, and its builder is the factory
 * stored under the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListModule;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_FullDeviceListView.FullDeviceListViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_FullDeviceListView {
    private FragmentSubComponentBuilderModule_FullDeviceListView() {
    }

    /**
     * An abstract binding needs no body; Dagger uses the generated builder as the map value.
     */
    @Binds
    @ClassKey(FullDeviceListView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindFullDeviceListViewBuilder(FullDeviceListViewSubcomponent.Builder builder);

    @Subcomponent(
        modules = FullDeviceListModule.class
    )
    public interface FullDeviceListViewSubcomponent extends AndroidInjector<FullDeviceListView> {
        /**
         * The inherited seedInstance and build methods are all Dagger needs to generate this
         * builder.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FullDeviceListView> {
        }
    }
}
