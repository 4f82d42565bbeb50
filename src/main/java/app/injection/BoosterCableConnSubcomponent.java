/*
 * Declares the Dagger subcomponent that injects a BoosterCableConnView; unlike the booster
 * subcomponents beside it, it installs CableConnModule rather than PreparationModule, and its
 * Builder seeds the view.
 */
package app.injection;

import app.booster.wizard.CableConnModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {CableConnModule.class}
)
public interface BoosterCableConnSubcomponent extends AndroidInjector<BoosterCableConnView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterCableConnView> { }
}
