/*
 * Lets Dagger's Android dispatching injector inject BoosterOfflineTipsView: the subcomponent's
 * builder is bound into a class-keyed map of injector factories, and the subcomponent supplies
 * BoosterWizardModule's bindings.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterOfflineTips.BoosterOfflineTipsViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterOfflineTips {
    /**
     * Abstract with a private constructor, so nothing can create an instance.
     */
    private FragmentSubComponentBuilderModule_BoosterOfflineTips() {
    }

    /**
     * The key matches the instance's exact runtime class, so a subclass of the view finds no
     * factory here.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterOfflineTipsView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterOfflineTipsViewSubcomponent.Builder builder);

    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterOfflineTipsViewSubcomponent extends AndroidInjector<BoosterOfflineTipsView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterOfflineTipsView> {
        }
    }
}
