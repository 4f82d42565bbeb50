/*
 * Declares a Dagger subcomponent that injects BoosterLedBehaviourView from PreparationModule and
 * the parent's bindings; its nested abstract Builder, an AndroidInjector.Builder, creates each
 * instance.
 */
package app.injection;

import app.booster.wizard.PreparationModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PreparationModule.class)
public interface LedBehaviourSubcomponent2 extends AndroidInjector<BoosterLedBehaviourView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterLedBehaviourView> {}
}
