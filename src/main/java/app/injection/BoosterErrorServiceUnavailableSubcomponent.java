/*
 * Injector for a single BoosterErrorServiceUnavailableView; the builder takes the view instance,
 * and BoosterErrorModule together with the parent graph provides its dependencies.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView;

import app.booster.error.BoosterErrorModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = BoosterErrorModule.class)
public interface BoosterErrorServiceUnavailableSubcomponent extends AndroidInjector<BoosterErrorServiceUnavailableView> {
    @Subcomponent.Builder
    abstract public class Builder extends AndroidInjector.Builder<BoosterErrorServiceUnavailableView> {}
}
