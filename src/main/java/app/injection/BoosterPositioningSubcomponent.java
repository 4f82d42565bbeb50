/*
 * Declares a Dagger subcomponent that injects a BoosterPositioningView from PreparationModule
 * bindings; its nested abstract Builder is how a parent component creates it.
 */
package app.injection;

import app.booster.wizard.PreparationModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPositioningView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PreparationModule.class})
public interface BoosterPositioningSubcomponent extends AndroidInjector<BoosterPositioningView> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterPositioningView> {
    }
}
