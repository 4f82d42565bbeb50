/*
 * Declares the Dagger subcomponent that injects a BoosterDetailsLedBehaviourView with
 * PreparationModule's bindings; BoosterDetailsLedBehaviourSubcomponentBuilderProvider hands out
 * its Builder, which takes the view instance and then builds the subcomponent.
 */
package app.injection;

import app.booster.wizard.PreparationModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDetailsLedBehaviourView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {PreparationModule.class}
)
public interface BoosterDetailsLedBehaviourSubcomponent extends AndroidInjector<BoosterDetailsLedBehaviourView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterDetailsLedBehaviourView> { }
}
