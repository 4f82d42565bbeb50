/*
 * Declares the Dagger subcomponent for BoosterSyraVanView; its nested abstract Builder, an
 * AndroidInjector.Builder, is how an instance of this subcomponent is created and seeded with the
 * view to inject.
 */
package app.injection;

import app.booster.wizard.PreparationModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSyraVanView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects a BoosterSyraVanView using PreparationModule and the parent component's
 * bindings.
 */
@Subcomponent(modules = PreparationModule.class)
public interface SyraVanSubcomponent2 extends AndroidInjector<BoosterSyraVanView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterSyraVanView> {}
}
