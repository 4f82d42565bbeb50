/*
 * Declares a Dagger subcomponent that injects a BoosterReceptionCheckView using bindings from both
 * PreparationModule and ReceptionCheckModule; its nested abstract Builder is how a parent
 * component creates it.
 */
package app.injection;

import app.booster.wizard.PreparationModule;
import app.booster.wizard.ReceptionCheckModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PreparationModule.class, ReceptionCheckModule.class})
public interface BoosterReceptionCheckSubcomponent extends AndroidInjector<BoosterReceptionCheckView> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterReceptionCheckView> {
    }
}
