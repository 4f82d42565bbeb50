package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelModule;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Lists the subcomponent so the including component can create SysaVelView injectors on
 * demand.
 */
@dagger.Module(subcomponents = { FragmentSubComponentBuilderModule_SysaVelView.SysaVelViewSubcomponent.class })
public abstract class FragmentSubComponentBuilderModule_SysaVelView {
    private FragmentSubComponentBuilderModule_SysaVelView() {}

    // Map entry found by SysaVelView.class. Removing it leaves that view without an injector
    // factory.
    @Binds
    @IntoMap
    @ClassKey(SysaVelView.class)
    abstract AndroidInjector.Factory<?>
    bindSysaVelViewInjectorFactory(SysaVelViewSubcomponent.Builder builder);

    // SysaVelModule bindings are confined to this subcomponent and stay invisible to the
    // parent graph.
    @Subcomponent(modules = { SysaVelModule.class })
    public interface SysaVelViewSubcomponent extends AndroidInjector<SysaVelView> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<SysaVelView> {}
    }
}
