/*
 * Supplies the injector for BoosterPositioningView: Dagger places this module's subcomponent
 * builder in the factory map under the view's class, and the subcomponent injects the view's
 * members from BoosterWizardModule.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPositioningView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterPositioningView.BoosterPositioningViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterPositioningView {
    private FragmentSubComponentBuilderModule_BoosterPositioningView() {
    }

    /**
     * A missing entry makes the dispatching injector throw when the view asks to be injected, so
     * the key class must match the injected type.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterPositioningView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterPositioningViewSubcomponent.Builder builder);

    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterPositioningViewSubcomponent extends AndroidInjector<BoosterPositioningView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterPositioningView> {
        }
    }
}
