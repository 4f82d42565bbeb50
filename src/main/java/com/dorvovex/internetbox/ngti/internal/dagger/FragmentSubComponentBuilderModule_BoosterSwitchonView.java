/*
 * Lets the dispatching injector inject BoosterSwitchonView by binding the view's subcomponent
 * builder into the class-keyed factory map; the subcomponent draws its bindings from
 * BoosterWizardModule.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSwitchonView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterSwitchonView.BoosterSwitchonViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterSwitchonView {
    private FragmentSubComponentBuilderModule_BoosterSwitchonView() {
    }

    /**
     * Without this entry, injecting the view throws at runtime because no factory is found for its
     * class.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterSwitchonView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterSwitchonViewSubcomponent.Builder builder);

    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterSwitchonViewSubcomponent extends AndroidInjector<BoosterSwitchonView> {
        /**
         * Dagger implements this builder; it seeds the view before building.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterSwitchonView> {
        }
    }
}
