/*
 * Declares a Dagger subcomponent for BoosterErrorNoInternetView configured by BoosterErrorModule.
 * The module publishes the subcomponent's builder as a class-keyed AndroidInjector factory, so the
 * installing component can inject that error view.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorModule;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterErrorNoInternetView.BoosterErrorNoInternetViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterErrorNoInternetView {
    private FragmentSubComponentBuilderModule_BoosterErrorNoInternetView() {
    }

    /**
     * Maps BoosterErrorNoInternetView.class to the builder in the injector factory map; the key
     * must be unique per component or the Dagger build fails.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterErrorNoInternetView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterErrorNoInternetViewSubcomponent.Builder builder);

    /**
     * BoosterErrorModule is also listed by the not-supported and service-unavailable error
     * subcomponents, and each builds its own copy.
     */
    @Subcomponent(modules = BoosterErrorModule.class)
    public interface BoosterErrorNoInternetViewSubcomponent extends AndroidInjector<BoosterErrorNoInternetView> {
        /**
         * The seed instance is the view, bound inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterErrorNoInternetView> {
        }
    }
}
