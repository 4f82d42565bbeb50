/*
 * Hooks BoosterPortsView into Dagger Android injection by putting its subcomponent builder, as an
 * AndroidInjector factory, into the class-keyed map; BoosterWizardModule provides what gets
 * injected.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPortsView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Nothing is registered until a component installs this module.
 */
@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterPortsView.BoosterPortsViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterPortsView {
    private FragmentSubComponentBuilderModule_BoosterPortsView() {
    }

    @Binds
    @IntoMap
    @ClassKey(BoosterPortsView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterPortsViewSubcomponent.Builder builder);

    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterPortsViewSubcomponent extends AndroidInjector<BoosterPortsView> {
        /**
         * Dagger generates the builder; create(view) seeds the instance and builds the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterPortsView> {
        }
    }
}
