/*
 * Declares the injector for BoosterInfoView, backed by InfoModule, with a nested builder that
 * Dagger Android uses to create the subcomponent.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView;

import app.booster.info.InfoModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {InfoModule.class})
public interface BoosterInfoSubcomponent extends AndroidInjector<BoosterInfoView> {
    @Subcomponent.Builder
    abstract class BoosterInfoSubcomponentBuilder extends AndroidInjector.Builder<BoosterInfoView> {
    }
}
