/*
 * Wires BoosterRepositioningView into Dagger Android: a class-keyed map entry points the
 * dispatching injector at this file's subcomponent, which injects the view using
 * BoosterWizardModule.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute tells Dagger to generate the subcomponent so its builder can be
 * bound below.
 */
@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterRepositioningView.BoosterRepositioningViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterRepositioningView {
    private FragmentSubComponentBuilderModule_BoosterRepositioningView() {
    }

    @Binds
    @IntoMap
    @ClassKey(BoosterRepositioningView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterRepositioningViewSubcomponent.Builder builder);

    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterRepositioningViewSubcomponent extends AndroidInjector<BoosterRepositioningView> {
        /**
         * The builder takes the view instance as a seed before building.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterRepositioningView> {
        }
    }
}
