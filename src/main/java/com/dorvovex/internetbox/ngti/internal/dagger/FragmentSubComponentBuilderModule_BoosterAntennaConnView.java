/*
 * Declares a Dagger subcomponent for BoosterAntennaConnView built from BoosterWizardModule. The
 * module registers the subcomponent's builder, keyed by the view class, in the installing
 * component's map of injector factories.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAntennaConnView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterAntennaConnView.BoosterAntennaConnViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterAntennaConnView {
    private FragmentSubComponentBuilderModule_BoosterAntennaConnView() {
    }

    /**
     * Contributes the builder under BoosterAntennaConnView.class to the multibound AndroidInjector
     * factory map, which is consulted by the runtime class of the injected object.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterAntennaConnView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterAntennaConnViewSubcomponent.Builder builder);

    /**
     * Many booster wizard views list BoosterWizardModule, and each of their subcomponents gets its
     * own set of those bindings.
     */
    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterAntennaConnViewSubcomponent extends AndroidInjector<BoosterAntennaConnView> {
        /**
         * The builder binds the view it is seeded with inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterAntennaConnView> {
        }
    }
}
