/*
 * Declares a Dagger subcomponent that injects members into BoosterIndoorPositioningView using
 * PreparationModule plus its parent's bindings; the nested abstract Builder is how AndroidInjector
 * creates it and takes the view.
 */
package app.injection;

import app.booster.wizard.PreparationModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterIndoorPositioningView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PreparationModule.class)
public interface IndoorPositioningSubcomponent extends AndroidInjector<BoosterIndoorPositioningView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterIndoorPositioningView> {}
}
