/*
 * Declares a Dagger subcomponent that injects members into BoosterLinkConnectionTipsView using
 * PreparationModule plus inherited parent bindings; the nested abstract Builder is how
 * AndroidInjector creates it.
 */
package app.injection;

import app.booster.wizard.PreparationModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PreparationModule.class)
public interface LinkConnectionTipsSubcomponent extends AndroidInjector<BoosterLinkConnectionTipsView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterLinkConnectionTipsView> {}
}
