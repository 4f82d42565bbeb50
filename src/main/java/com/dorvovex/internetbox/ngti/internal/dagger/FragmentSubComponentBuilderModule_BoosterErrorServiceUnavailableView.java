/*
 * Declares a Dagger subcomponent for BoosterErrorServiceUnavailableView with bindings from
 * BoosterErrorModule. Its builder is registered under the view class in the installing component's
 * map of AndroidInjector factories, following the same pattern as the other booster error views.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorModule;
import com.dorvovex.internetbox.ngti.internal.booster.error.BoosterErrorServiceUnavailableView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView.BoosterErrorServiceUnavailableViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView {
    private FragmentSubComponentBuilderModule_BoosterErrorServiceUnavailableView() {
    }

    /**
     * Puts the builder into the AndroidInjector factory map under
     * BoosterErrorServiceUnavailableView.class; a duplicate key within one component makes the
     * Dagger build fail.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterErrorServiceUnavailableView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterErrorServiceUnavailableViewSubcomponent.Builder builder);

    /**
     * Each error subcomponent that lists BoosterErrorModule gets separate bindings, and each one
     * inherits its parent's bindings.
     */
    @Subcomponent(modules = BoosterErrorModule.class)
    public interface BoosterErrorServiceUnavailableViewSubcomponent extends AndroidInjector<BoosterErrorServiceUnavailableView> {
        /**
         * The view handed to the builder as seed instance becomes a binding in the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterErrorServiceUnavailableView> {
        }
    }
}
