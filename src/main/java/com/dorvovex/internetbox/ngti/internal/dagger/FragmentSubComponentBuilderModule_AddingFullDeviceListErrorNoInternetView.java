/*
 * Declares a Dagger subcomponent that injects FullDeviceListErrorNoInternetView using
 * FullDeviceListErrorModule. It registers the subcomponent's builder as a class-keyed injector
 * factory in the installing component, which is the same pattern used for the no-local-network
 * variant of the full device list error.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorModule;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorNoInternetView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView.FullDeviceListErrorNoInternetViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView {
    private FragmentSubComponentBuilderModule_AddingFullDeviceListErrorNoInternetView() {
    }

    /**
     * Adds the builder to the AndroidInjector factory map under
     * FullDeviceListErrorNoInternetView.class; the key may appear only once per component or the
     * Dagger build fails.
     */
    @Binds
    @IntoMap
    @ClassKey(FullDeviceListErrorNoInternetView.class)
    abstract AndroidInjector.Factory<?> bind(FullDeviceListErrorNoInternetViewSubcomponent.Builder builder);

    /**
     * FullDeviceListErrorModule is shared with the no-local-network subcomponent, but each
     * subcomponent instance builds its own bindings from it.
     */
    @Subcomponent(modules = FullDeviceListErrorModule.class)
    public interface FullDeviceListErrorNoInternetViewSubcomponent extends AndroidInjector<FullDeviceListErrorNoInternetView> {
        /**
         * The view given as seed instance is bound for use inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FullDeviceListErrorNoInternetView> {
        }
    }
}
