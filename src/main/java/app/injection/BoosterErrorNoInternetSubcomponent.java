/*
 * Injector for a single BoosterErrorNoInternetView: the view is seeded through the builder, then
 * BoosterErrorModule and the parent graph supply its members.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorNoInternetView;

import app.booster.error.BoosterErrorModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = BoosterErrorModule.class)
public interface BoosterErrorNoInternetSubcomponent extends AndroidInjector<BoosterErrorNoInternetView> {
    @Subcomponent.Builder
    abstract public class Builder extends AndroidInjector.Builder<BoosterErrorNoInternetView> {}
}
