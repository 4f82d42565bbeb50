/*
 * Declares a Dagger subcomponent for BoosterLinkConnectionTipsView using BoosterWizardModule. Its
 * builder is published, keyed by the view class, to the injector factory map of the component that
 * installs this module, and that component's bindings remain visible to the subcomponent.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterLinkConnectionTips.BoosterLinkConnectionTipsViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterLinkConnectionTips {
    /**
     * Blocks instantiation, since Dagger needs no object of this module.
     */
    private FragmentSubComponentBuilderModule_BoosterLinkConnectionTips() {
    }

    /**
     * Registers the builder for BoosterLinkConnectionTipsView.class in the AndroidInjector factory
     * map; the key must stay unique within one component or the Dagger build fails.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterLinkConnectionTipsView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterLinkConnectionTipsViewSubcomponent.Builder builder);

    /**
     * Uses the wizard module that many booster views list, and this subcomponent builds its own
     * copy of those bindings.
     */
    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterLinkConnectionTipsViewSubcomponent extends AndroidInjector<BoosterLinkConnectionTipsView> {
        /**
         * The view seeded into the builder becomes a binding available inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterLinkConnectionTipsView> {
        }
    }
}
