/*
 * Registers the Dagger Android injector for BoosterSecurityMechanismView, keyed by that class in
 * the multibound factory map; its subcomponent installs BoosterWizardModule.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityMechanismView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterPortSecurityView.BoosterSecurityMechanismViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterPortSecurityView {
    private FragmentSubComponentBuilderModule_BoosterPortSecurityView() {
    }

    /**
     * The dispatching injector looks up the view's runtime class, so only
     * BoosterSecurityMechanismView itself matches this entry, not its subclasses or other views.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterSecurityMechanismView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterSecurityMechanismViewSubcomponent.Builder builder);

    /**
     * Each injection builds a new instance of this subcomponent.
     */
    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterSecurityMechanismViewSubcomponent extends AndroidInjector<BoosterSecurityMechanismView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterSecurityMechanismView> {
        }
    }
}
