/*
 * Declares a Dagger subcomponent that injects members into BoosterMobileConnectionTipsView using
 * PreparationModule plus parent bindings; its nested abstract Builder is how AndroidInjector
 * creates it.
 */
package app.injection;

import app.booster.wizard.PreparationModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PreparationModule.class)
public interface MobileConnectionTipsSubcomponent extends AndroidInjector<BoosterMobileConnectionTipsView> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<BoosterMobileConnectionTipsView> {
  }
}
