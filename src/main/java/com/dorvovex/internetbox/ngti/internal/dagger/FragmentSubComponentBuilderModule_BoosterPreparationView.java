/*
 * Contributes BoosterPreparationView's injector to Dagger Android's class-keyed map of factories,
 * with a subcomponent whose bindings come from BoosterWizardModule.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPreparationView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterPreparationView.BoosterPreparationViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterPreparationView {
    /**
     * Abstract with a private constructor; nothing creates an instance.
     */
    private FragmentSubComponentBuilderModule_BoosterPreparationView() {
    }

    @Binds
    @IntoMap
    @ClassKey(BoosterPreparationView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterPreparationViewSubcomponent.Builder builder);

    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterPreparationViewSubcomponent extends AndroidInjector<BoosterPreparationView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterPreparationView> {
        }
    }
}
