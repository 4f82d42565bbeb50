/*
 * Injector for a single BoosterErrorNotSupportedView; it uses the same BoosterErrorModule as the
 * other booster error subcomponents, plus its parent's bindings.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNotSupportedView;

import app.booster.error.BoosterErrorModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = BoosterErrorModule.class)
public interface BoosterErrorNotSupportedSubcomponent extends AndroidInjector<BoosterErrorNotSupportedView> {
    @Subcomponent.Builder
    abstract public class Builder extends AndroidInjector.Builder<BoosterErrorNotSupportedView> {}
}
