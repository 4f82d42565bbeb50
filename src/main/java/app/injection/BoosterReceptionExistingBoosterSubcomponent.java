/*
 * Declares a Dagger subcomponent that injects a BoosterReceptionExistingBoosterView from
 * BoosterReceptionModule bindings; its nested abstract Builder, an AndroidInjector.Builder, is how
 * a parent component creates it.
 */
package app.injection;

import app.booster.reception.BoosterReceptionModule;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionExistingBoosterView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {BoosterReceptionModule.class})
public interface BoosterReceptionExistingBoosterSubcomponent extends AndroidInjector<BoosterReceptionExistingBoosterView> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterReceptionExistingBoosterView> {
    }
}
