/*
 * Declares the injector for BoosterRepositioningView with PreparationModule. The same module backs
 * the security-information and switch-on injectors, and each is built through its nested builder.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView;

import app.booster.wizard.PreparationModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PreparationModule.class})
public interface BoosterRepositioningSubcomponent extends AndroidInjector<BoosterRepositioningView> {
    @Subcomponent.Builder
    abstract class BoosterRepositioningSubcomponentBuilder extends AndroidInjector.Builder<BoosterRepositioningView> {
    }
}
