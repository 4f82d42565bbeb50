/*
 * Provides injection for BriviVikSuggestionWlanRangeView. It declares a subcomponent with
 * BriviVikSuggestionModule and puts its builder into the map of injector factories that
 * dagger.android searches by fragment class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionModule;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanRangeView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanRangeView.BriviVikSuggestionWlanRangeViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanRangeView {
    private FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanRangeView() {
    }

    @Binds
    @IntoMap
    @ClassKey(BriviVikSuggestionWlanRangeView.class)
    abstract AndroidInjector.Factory<?> bind(BriviVikSuggestionWlanRangeViewSubcomponent.Builder builder);

    @Subcomponent(modules = BriviVikSuggestionModule.class)
    public interface BriviVikSuggestionWlanRangeViewSubcomponent extends AndroidInjector<BriviVikSuggestionWlanRangeView> {
        /**
         * AndroidInjector.Builder supplies the seed and build steps; the empty body only fixes the
         * builder's type to this fragment.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BriviVikSuggestionWlanRangeView> {
        }
    }
}
