/*
 * Binds an injector factory for BoosterOutsidePositioningView into Dagger's class-keyed
 * multibinding map; the view's own subcomponent, built from BoosterWizardModule, does the member
 * injection when the dispatching injector looks the view up.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOutsidePositioningView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterOutsidePositioningView.BoosterOutsidePositioningViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterOutsidePositioningView {
    private FragmentSubComponentBuilderModule_BoosterOutsidePositioningView() {
    }

    /**
     * Two bindings with the same class key in one component make Dagger fail at compile time, so
     * each view must be registered once.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterOutsidePositioningView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterOutsidePositioningViewSubcomponent.Builder builder);

    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterOutsidePositioningViewSubcomponent extends AndroidInjector<BoosterOutsidePositioningView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterOutsidePositioningView> {
        }
    }
}
