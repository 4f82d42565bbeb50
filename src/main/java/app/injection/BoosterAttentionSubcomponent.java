/*
 * Declares the Dagger subcomponent that injects a BoosterAttentionView, adding PreparationModule
 * to the parent's bindings; its AndroidInjector.Builder takes the view as the seed instance before
 * building.
 */
package app.injection;

import app.booster.wizard.PreparationModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAttentionView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {PreparationModule.class}
)
public interface BoosterAttentionSubcomponent extends AndroidInjector<BoosterAttentionView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterAttentionView> { }
}
