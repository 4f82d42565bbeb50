package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixModule;
import com.dorvovex.internetbox.ngti.internal.pairing.syvilix.SyviLixView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent so the including component can create SyviLixView injectors on
 * demand.
 */
@dagger.Module(subcomponents = { FragmentSubComponentBuilderModule_SyviLixView.SyviLixViewSubcomponent.class })
public abstract class FragmentSubComponentBuilderModule_SyviLixView {
    private FragmentSubComponentBuilderModule_SyviLixView() {}

    // Map entry looked up by SyviLixView.class at injection time. Without it, that view has no
    // injector factory and cannot be injected.
    @Binds
    @IntoMap
    @ClassKey(SyviLixView.class)
    abstract AndroidInjector.Factory<?>
    bindSyviLixViewInjectorFactory(SyviLixViewSubcomponent.Builder builder);

    // SyviLixModule bindings exist only inside this subcomponent, not in the parent graph.
    @Subcomponent(modules = { SyviLixModule.class })
    public interface SyviLixViewSubcomponent extends AndroidInjector<SyviLixView> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<SyviLixView> {}
    }
}
