/*
 * Declares a Dagger subcomponent that injects BoosterConnectionTypeView from BoosterWizardModule.
 * The module adds the subcomponent's builder to the installing component's class-keyed map of
 * AndroidInjector factories, so the view can be injected through a lookup by its class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterConnectionTypeView.BoosterConnectionTypeViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterConnectionTypeView {
    private FragmentSubComponentBuilderModule_BoosterConnectionTypeView() {
    }

    /**
     * Contributes the builder under BoosterConnectionTypeView.class; an injection request for an
     * object of that class is served by this factory.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterConnectionTypeView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterConnectionTypeViewSubcomponent.Builder builder);

    /**
     * BoosterWizardModule is reused by several booster views, and each subcomponent creates its
     * own bindings from it.
     */
    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterConnectionTypeViewSubcomponent extends AndroidInjector<BoosterConnectionTypeView> {
        /**
         * The builder takes the view as a seed instance, so wizard-module bindings can depend on
         * that exact view.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterConnectionTypeView> {
        }
    }
}
