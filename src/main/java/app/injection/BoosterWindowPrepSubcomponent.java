/*
 * Declares the Dagger subcomponent that injects a BoosterWindowPrepView with bindings from
 * PreparationModule; its nested builder is seeded with the view before build() returns the
 * injector.
 */
package app.injection;

import app.booster.wizard.PreparationModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWindowPrepView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PreparationModule.class)
public interface BoosterWindowPrepSubcomponent extends AndroidInjector<BoosterWindowPrepView> {
    @Subcomponent.Builder
    abstract class BoosterWindowPrepSubcomponentBuilder extends AndroidInjector.Builder<BoosterWindowPrepView> {}
}
