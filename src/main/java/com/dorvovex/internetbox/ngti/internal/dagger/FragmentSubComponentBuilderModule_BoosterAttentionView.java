/*
 * Declares a Dagger subcomponent that injects BoosterAttentionView using BoosterWizardModule. The
 * module contributes the subcomponent's builder as a class-keyed injector factory to the component
 * that installs it.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAttentionView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterAttentionView.BoosterAttentionViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterAttentionView {
    private FragmentSubComponentBuilderModule_BoosterAttentionView() {
    }

    /**
     * Registers the builder for BoosterAttentionView.class in the AndroidInjector factory map; the
     * key has to be unique in each component or the Dagger build fails.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterAttentionView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterAttentionViewSubcomponent.Builder builder);

    /**
     * Shares BoosterWizardModule with the other wizard views, but this subcomponent builds those
     * bindings independently.
     */
    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterAttentionViewSubcomponent extends AndroidInjector<BoosterAttentionView> {
        /**
         * The seed instance handed to the builder is the view, which becomes a binding available
         * inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterAttentionView> {
        }
    }
}
