/*
 * Declares a Dagger subcomponent that injects BoosterPairingView with bindings from PairingModule
 * and its parent; the nested abstract Builder creates each instance.
 */
package app.injection;

import app.booster.wizard.PairingModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PairingModule.class)
public interface PairingSubcomponent2 extends AndroidInjector<BoosterPairingView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterPairingView> {}
}
