/*
 * Registers how BoosterReceptionCheckView is injected: the subcomponent below, built with
 * BoosterWizardModule, is reachable through its builder, which is bound into the multibound
 * injector-factory map under the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterReceptionCheckView.BoosterReceptionCheckViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterReceptionCheckView {
    private FragmentSubComponentBuilderModule_BoosterReceptionCheckView() {
    }

    /**
     * Keyed by the exact class; subclasses need their own entries.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterReceptionCheckView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterReceptionCheckViewSubcomponent.Builder builder);

    /**
     * Each inject call creates a new instance of this subcomponent, seeded with the view being
     * injected.
     */
    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterReceptionCheckViewSubcomponent extends AndroidInjector<BoosterReceptionCheckView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterReceptionCheckView> {
        }
    }
}
