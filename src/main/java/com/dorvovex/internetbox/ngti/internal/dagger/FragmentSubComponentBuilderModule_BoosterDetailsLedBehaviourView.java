/*
 * Declares a Dagger subcomponent for BoosterDetailsLedBehaviourView using BoosterWizardModule. The
 * module registers the subcomponent's builder, keyed by the view class, as an injector factory in
 * whatever component installs it, and that component's bindings stay visible to the child
 * subcomponent.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDetailsLedBehaviourView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView.BoosterDetailsLedBehaviourViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView {
    private FragmentSubComponentBuilderModule_BoosterDetailsLedBehaviourView() {
    }

    /**
     * Puts the builder into the AndroidInjector factory map under
     * BoosterDetailsLedBehaviourView.class; a duplicate key in the same component breaks the
     * Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterDetailsLedBehaviourView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterDetailsLedBehaviourViewSubcomponent.Builder builder);

    /**
     * The module list matches the other wizard subcomponents, but the bindings are created
     * separately for each one.
     */
    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterDetailsLedBehaviourViewSubcomponent extends AndroidInjector<BoosterDetailsLedBehaviourView> {
        /**
         * The seeded view becomes a binding in the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterDetailsLedBehaviourView> {
        }
    }
}
