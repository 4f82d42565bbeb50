/*
 * Declares a Dagger subcomponent that injects BoosterOfflineTipsView from PreparationModule and
 * the parent's bindings; its nested abstract Builder, an AndroidInjector.Builder, creates each
 * instance.
 */
package app.injection;

import app.booster.wizard.PreparationModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PreparationModule.class)
public interface OfflineTipsSubcomponent extends AndroidInjector<BoosterOfflineTipsView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterOfflineTipsView> {}
}
