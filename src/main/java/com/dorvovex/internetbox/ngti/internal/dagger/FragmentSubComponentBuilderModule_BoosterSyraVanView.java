/*
 * Registers BoosterSyraVanView with Dagger Android injection: its subcomponent, installing
 * BoosterWizardModule, is reached through a builder bound into the factory map under the view's
 * class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSyraVanView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterSyraVanView.BoosterSyraVanViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterSyraVanView {
    private FragmentSubComponentBuilderModule_BoosterSyraVanView() {
    }

    /**
     * Lookup uses the view's exact runtime class; a subclass of BoosterSyraVanView does not match
     * this key.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterSyraVanView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterSyraVanViewSubcomponent.Builder builder);

    /**
     * A new subcomponent is created for each injected view instance.
     */
    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterSyraVanViewSubcomponent extends AndroidInjector<BoosterSyraVanView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterSyraVanView> {
        }
    }
}
