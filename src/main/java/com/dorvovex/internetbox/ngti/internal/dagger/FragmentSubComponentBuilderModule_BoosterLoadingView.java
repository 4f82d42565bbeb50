/*
 * Declares a Dagger subcomponent that injects BoosterLoadingView using BoosterLoadingModule. The
 * module contributes the subcomponent's builder to the installing component's class-keyed map of
 * AndroidInjector factories.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingModule;
import com.dorvovex.internetbox.ngti.internal.booster.main.BoosterLoadingView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterLoadingView.BoosterLoadingViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterLoadingView {
    private FragmentSubComponentBuilderModule_BoosterLoadingView() {
    }

    /**
     * Maps BoosterLoadingView.class to the builder in the multibound factory map; binding that key
     * twice in one component fails the Dagger build.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterLoadingView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterLoadingViewSubcomponent.Builder builder);

    /**
     * The subcomponent inherits its parent's bindings alongside those of BoosterLoadingModule.
     */
    @Subcomponent(modules = BoosterLoadingModule.class)
    public interface BoosterLoadingViewSubcomponent extends AndroidInjector<BoosterLoadingView> {
        /**
         * The builder takes the view as its seed instance and binds it for BoosterLoadingModule to
         * use.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterLoadingView> {
        }
    }
}
