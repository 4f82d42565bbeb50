/*
 * Maps PowerUpView.class to the Builder of a child subcomponent that installs PowerUpModule, so
 * injecting a PowerUpView goes through that child graph rather than the parent alone.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpModule;
import com.dorvovex.internetbox.ngti.internal.powerup.PowerUpView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = { FragmentSubComponentBuilderModule_PowerUpModule.PowerUpViewSubcomponent.class })
public abstract class FragmentSubComponentBuilderModule_PowerUpModule {
    // The class is never instantiated; it only carries abstract declarations that the annotation
    // processor reads.
    private FragmentSubComponentBuilderModule_PowerUpModule() {}

    @Binds
    @IntoMap
    @ClassKey(PowerUpView.class)
    abstract AndroidInjector.Factory<?>
    bindPowerUpViewInjectorFactory(PowerUpViewSubcomponent.Builder builder);

    // The PowerUpModule bindings stay local to this subcomponent and are not visible to the parent
    // component or to other views.
    @Subcomponent(modules = { PowerUpModule.class })
    public interface PowerUpViewSubcomponent extends AndroidInjector<PowerUpView> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<PowerUpView> {}
    }
}
