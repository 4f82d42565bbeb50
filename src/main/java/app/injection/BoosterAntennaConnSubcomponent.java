/*
 * Declares the Dagger subcomponent that injects a BoosterAntennaConnView with PreparationModule's
 * bindings on top of its parent's; the nested AndroidInjector.Builder receives the view instance
 * and then builds the subcomponent.
 */
package app.injection;

import app.booster.wizard.PreparationModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAntennaConnView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {PreparationModule.class}
)
public interface BoosterAntennaConnSubcomponent extends AndroidInjector<BoosterAntennaConnView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterAntennaConnView> { }
}
