/*
 * Declares a Dagger subcomponent for BoosterCableConnView that is configured by
 * BoosterCableConnModule rather than the shared wizard module. Its builder is published to the
 * installing component's injector factory map under the view class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterCableConnView.BoosterCableConnViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterCableConnView {
    private FragmentSubComponentBuilderModule_BoosterCableConnView() {
    }

    /**
     * Maps BoosterCableConnView.class to the builder in the multibound AndroidInjector factory
     * map, where duplicate keys in one component fail the build.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterCableConnView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterCableConnViewSubcomponent.Builder builder);

    /**
     * The subcomponent inherits its parent's bindings alongside those of BoosterCableConnModule.
     */
    @Subcomponent(modules = BoosterCableConnModule.class)
    public interface BoosterCableConnViewSubcomponent extends AndroidInjector<BoosterCableConnView> {
        /**
         * The view seeded into the builder is bound inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterCableConnView> {
        }
    }
}
