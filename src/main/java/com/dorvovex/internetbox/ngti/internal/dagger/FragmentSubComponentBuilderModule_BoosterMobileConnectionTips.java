/*
 * Declares a Dagger subcomponent for BoosterMobileConnectionTipsView with bindings from
 * BoosterWizardModule. The module registers the subcomponent's builder as an injector factory
 * keyed by the view class in whatever component installs it, so requests to inject that view
 * resolve to this subcomponent.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterMobileConnectionTips.BoosterMobileConnectionTipsViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterMobileConnectionTips {
    private FragmentSubComponentBuilderModule_BoosterMobileConnectionTips() {
    }

    /**
     * Puts the builder into the AndroidInjector factory map under
     * BoosterMobileConnectionTipsView.class; the factory is found by the runtime class of the
     * object being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterMobileConnectionTipsView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterMobileConnectionTipsViewSubcomponent.Builder builder);

    /**
     * Like the link-tips subcomponent, it lists BoosterWizardModule, and each subcomponent gets
     * separate bindings from it.
     */
    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterMobileConnectionTipsViewSubcomponent extends AndroidInjector<BoosterMobileConnectionTipsView> {
        /**
         * The seeded view instance is bound inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterMobileConnectionTipsView> {
        }
    }
}
