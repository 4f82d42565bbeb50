/*
 * Declares a Dagger subcomponent that injects BoosterLoadingView with bindings from
 * BoosterMainModule and its parent; the nested abstract Builder, an AndroidInjector.Builder,
 * creates each instance.
 */
package app.injection;

import app.booster.main.BoosterMainModule;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = BoosterMainModule.class)
public interface LoadingSubcomponent extends AndroidInjector<BoosterLoadingView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterLoadingView> {}
}
