/*
 * Declares a Dagger subcomponent for BoosterRemoveAndRepositionView with no modules of its own, so
 * its bindings come from the parent component or injectable constructors.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BoosterRemoveAndRepositionSubcomponent extends AndroidInjector<BoosterRemoveAndRepositionView> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoosterRemoveAndRepositionView> {
    }
}
