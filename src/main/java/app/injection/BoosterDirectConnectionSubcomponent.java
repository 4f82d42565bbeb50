/*
 * Declares the Dagger subcomponent that injects a BoosterDirectConnectionView with
 * PreparationModule's bindings added to the parent's; its Builder, obtained through
 * BoosterDirectConnectionSubcomponentBuilderProvider, seeds the view before building.
 */
package app.injection;

import app.booster.wizard.PreparationModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDirectConnectionView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {PreparationModule.class}
)
public interface BoosterDirectConnectionSubcomponent extends AndroidInjector<BoosterDirectConnectionView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterDirectConnectionView> { }
}
