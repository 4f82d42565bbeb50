/*
 * Declares a Dagger subcomponent that injects BoosterHelpView using BoosterHelpModule. The module
 * contributes the subcomponent's builder as a class-keyed injector factory to the component that
 * installs it.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpModule;
import com.dorvovex.internetbox.ngti.internal.booster.help.BoosterHelpView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterHelpView.BoosterHelpViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterHelpView {
    private FragmentSubComponentBuilderModule_BoosterHelpView() {
    }

    /**
     * Registers the builder for BoosterHelpView.class in the multibound AndroidInjector factory
     * map; only one binding per key is allowed in a component.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterHelpView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterHelpViewSubcomponent.Builder builder);

    /**
     * The subcomponent inherits the parent's bindings in addition to those of BoosterHelpModule.
     */
    @Subcomponent(modules = BoosterHelpModule.class)
    public interface BoosterHelpViewSubcomponent extends AndroidInjector<BoosterHelpView> {
        /**
         * The builder is seeded with the view, which makes that instance injectable.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterHelpView> {
        }
    }
}
