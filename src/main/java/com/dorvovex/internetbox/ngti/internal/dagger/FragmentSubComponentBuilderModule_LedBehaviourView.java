/*
 * Puts an injector factory for LedBehaviourView into the parent component's map keyed by view
 * class; the factory stored there is the Builder of the subcomponent named in the module
 * annotation.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = { FragmentSubComponentBuilderModule_LedBehaviourView.LedBehaviourViewSubcomponent.class })
public abstract class FragmentSubComponentBuilderModule_LedBehaviourView {
    private FragmentSubComponentBuilderModule_LedBehaviourView() {}

    @Binds
    @IntoMap
    @ClassKey(LedBehaviourView.class)
    abstract AndroidInjector.Factory<?>
    bindLedBehaviourViewInjectorFactory(LedBehaviourViewSubcomponent.Builder builder);

    // No modules are installed here, so every dependency of LedBehaviourView must already be bound
    // in the parent graph.
    @Subcomponent
    public interface LedBehaviourViewSubcomponent extends AndroidInjector<LedBehaviourView> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<LedBehaviourView> {}
    }
}
