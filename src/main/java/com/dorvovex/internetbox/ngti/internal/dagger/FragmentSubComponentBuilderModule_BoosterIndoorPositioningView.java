/*
 * Declares a Dagger subcomponent for BoosterIndoorPositioningView built from BoosterWizardModule.
 * The module places the subcomponent's builder in the installing component's map of injector
 * factories under the view class, so an injection request for that view reaches this subcomponent.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterIndoorPositioningView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterIndoorPositioningView.BoosterIndoorPositioningViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterIndoorPositioningView {
    private FragmentSubComponentBuilderModule_BoosterIndoorPositioningView() {
    }

    /**
     * Maps BoosterIndoorPositioningView.class to the builder in the AndroidInjector factory map; a
     * duplicate key in one component fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterIndoorPositioningView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterIndoorPositioningViewSubcomponent.Builder builder);

    /**
     * Reuses BoosterWizardModule, and its bindings are created separately for each subcomponent
     * that lists it.
     */
    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterIndoorPositioningViewSubcomponent extends AndroidInjector<BoosterIndoorPositioningView> {
        /**
         * The seed instance passed to the builder is the view, and it is bound inside the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterIndoorPositioningView> {
        }
    }
}
