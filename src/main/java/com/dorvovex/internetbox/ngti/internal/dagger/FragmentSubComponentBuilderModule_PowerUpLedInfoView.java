/*
 * Registers a per-view subcomponent for PowerUpLedInfoView: its Builder goes into the parent's
 * injector-factory map under PowerUpLedInfoView.class, and building it creates a child graph that
 * also includes PowerUpLedInfoModule.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoModule;
import com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo.PowerUpLedInfoView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = { FragmentSubComponentBuilderModule_PowerUpLedInfoView.PowerUpLedInfoViewSubcomponent.class })
public abstract class FragmentSubComponentBuilderModule_PowerUpLedInfoView {
    // The private constructor keeps anyone from instantiating the class, which holds only abstract
    // binding declarations.
    private FragmentSubComponentBuilderModule_PowerUpLedInfoView() {}

    // This @Binds entry is the only link from PowerUpLedInfoView.class to its injector; without
    // it, the map holds no factory for that view.
    @Binds
    @IntoMap
    @ClassKey(PowerUpLedInfoView.class)
    abstract AndroidInjector.Factory<?>
    bindPowerUpLedInfoViewInjectorFactory(PowerUpLedInfoViewSubcomponent.Builder builder);

    // PowerUpLedInfoModule bindings can be seen only inside this subcomponent, alongside
    // everything it inherits from the parent.
    @Subcomponent(modules = { PowerUpLedInfoModule.class })
    public interface PowerUpLedInfoViewSubcomponent extends AndroidInjector<PowerUpLedInfoView> {
        @Subcomponent.Builder abstract class Builder extends AndroidInjector.Builder<PowerUpLedInfoView> {}
    }
}
