/*
 * Declares a Dagger subcomponent that injects BoosterLedBehaviourView with BoosterWizardModule's
 * bindings. The module registers the subcomponent's builder as a class-keyed AndroidInjector
 * factory in the installing component, even though the module's own name omits the View suffix.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterLedBehaviour.BoosterLedBehaviourViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterLedBehaviour {
    private FragmentSubComponentBuilderModule_BoosterLedBehaviour() {
    }

    /**
     * Contributes the builder under BoosterLedBehaviourView.class to the multibound factory map,
     * which is looked up by the class of the object being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterLedBehaviourView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterLedBehaviourViewSubcomponent.Builder builder);

    /**
     * Shares BoosterWizardModule with the other wizard views, and each of their subcomponents
     * keeps its own bindings.
     */
    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterLedBehaviourViewSubcomponent extends AndroidInjector<BoosterLedBehaviourView> {
        /**
         * The builder binds the view given as its seed instance.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterLedBehaviourView> {
        }
    }
}
