/*
 * Declares a Dagger subcomponent that injects members into BoosterSecurityMechanismView using
 * PreparationModule plus its parent's bindings; the nested abstract Builder is how AndroidInjector
 * creates it.
 */
package app.injection;

import app.booster.wizard.PreparationModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityMechanismView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PreparationModule.class)
public interface SecurityMechanismSubcomponent extends AndroidInjector<BoosterSecurityMechanismView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterSecurityMechanismView> {}
}
