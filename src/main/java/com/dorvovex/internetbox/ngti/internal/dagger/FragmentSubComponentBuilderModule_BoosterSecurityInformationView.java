/*
 * Provides the Dagger Android injector for BoosterSecurityInformationView by binding its
 * subcomponent builder into the factory map under the view's class key; injection then uses
 * BoosterWizardModule's bindings.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityInformationView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterSecurityInformationView.BoosterSecurityInformationViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterSecurityInformationView {
    /**
     * Cannot be instantiated.
     */
    private FragmentSubComponentBuilderModule_BoosterSecurityInformationView() {
    }

    /**
     * The map is built per component, so registering the same view twice in one component fails at
     * compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterSecurityInformationView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterSecurityInformationViewSubcomponent.Builder builder);

    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterSecurityInformationViewSubcomponent extends AndroidInjector<BoosterSecurityInformationView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterSecurityInformationView> {
        }
    }
}
