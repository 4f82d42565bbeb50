/*
 * Declares the Dagger subcomponent that injects a BoosterConnectionTypeView using
 * PreparationModule, the module several other booster wizard views here also install; the nested
 * Builder seeds the view, then builds.
 */
package app.injection;

import app.booster.wizard.PreparationModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(
        modules = {PreparationModule.class}
)
public interface BoosterConnectionTypeSubcomponent extends AndroidInjector<BoosterConnectionTypeView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterConnectionTypeView> { }
}
