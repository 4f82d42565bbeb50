/*
 * Declares the injector for BoosterSwitchonView with PreparationModule; its nested builder extends
 * AndroidInjector.Builder to create instances for that view.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSwitchonView;

import app.booster.wizard.PreparationModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PreparationModule.class})
public interface BoosterSwitchonSubcomponent extends AndroidInjector<BoosterSwitchonView> {
    @Subcomponent.Builder
    abstract class BoosterSwitchonSubcomponentBuilder extends AndroidInjector.Builder<BoosterSwitchonView> {
    }
}
