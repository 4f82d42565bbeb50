/*
 * Makes BoosterPairingView injectable through Dagger Android: its subcomponent builder enters the
 * class-keyed factory map, and its bindings come from BoosterPairingModule.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterPairingView.BoosterPairingViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterPairingView {
    private FragmentSubComponentBuilderModule_BoosterPairingView() {
    }

    @Binds
    @IntoMap
    @ClassKey(BoosterPairingView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterPairingViewSubcomponent.Builder builder);

    /**
     * A fresh subcomponent is built for each injection.
     */
    @Subcomponent(modules = BoosterPairingModule.class)
    public interface BoosterPairingViewSubcomponent extends AndroidInjector<BoosterPairingView> {
        /**
         * AndroidInjector.Builder seeds the view instance first, so BoosterPairingModule's
         * providers can take the view itself as a dependency.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterPairingView> {
        }
    }
}
