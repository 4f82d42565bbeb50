/*
 * Declares the injector for BoosterSecurityInformationView. It installs PreparationModule and is
 * created through its nested builder, like the repositioning and switch-on injectors.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityInformationView;

import app.booster.wizard.PreparationModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PreparationModule.class})
public interface BoosterSecurityInformationSubcomponent extends AndroidInjector<BoosterSecurityInformationView> {
    @Subcomponent.Builder
    abstract class BoosterSecurityInformationSubcomponentBuilder extends AndroidInjector.Builder<BoosterSecurityInformationView> {
    }
}
