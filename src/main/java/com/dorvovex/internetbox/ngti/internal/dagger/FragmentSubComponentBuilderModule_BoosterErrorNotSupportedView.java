/*
 * Declares a Dagger subcomponent that injects BoosterErrorNotSupportedView from
 * BoosterErrorModule. The module adds the subcomponent's builder, keyed by the view class, to the
 * map of injector factories in the component that installs it, and the subcomponent can use that
 * component's bindings.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorModule;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView.BoosterErrorNotSupportedViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView {
    private FragmentSubComponentBuilderModule_BoosterErrorNotSupportedView() {
    }

    /**
     * Contributes the builder under BoosterErrorNotSupportedView.class to the multibound
     * AndroidInjector factory map, which resolves the factory from the injected object's class.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterErrorNotSupportedView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterErrorNotSupportedViewSubcomponent.Builder builder);

    /**
     * Shares BoosterErrorModule with the other booster error views, so a change to that module
     * affects all of their subcomponents.
     */
    @Subcomponent(modules = BoosterErrorModule.class)
    public interface BoosterErrorNotSupportedViewSubcomponent extends AndroidInjector<BoosterErrorNotSupportedView> {
        /**
         * The builder binds its seeded view instance so the subcomponent's modules can depend on
         * it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterErrorNotSupportedView> {
        }
    }
}
