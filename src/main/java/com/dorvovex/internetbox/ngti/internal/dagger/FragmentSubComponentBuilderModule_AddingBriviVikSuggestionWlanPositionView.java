/*
 * Registers BriviVikSuggestionWlanPositionView with dagger.android. A subcomponent using
 * BriviVikSuggestionModule performs the injection, and the fragment's class maps to that
 * subcomponent's builder in the multibound factory map.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionModule;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionWlanPositionView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanPositionView.BriviVikSuggestionWlanPositionViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanPositionView {
    private FragmentSubComponentBuilderModule_AddingBriviVikSuggestionWlanPositionView() {
    }

    /**
     * Two entries under the same class key would make the multibound map fail to build, so each
     * fragment class may be registered only once across all such modules.
     */
    @Binds
    @IntoMap
    @ClassKey(BriviVikSuggestionWlanPositionView.class)
    abstract AndroidInjector.Factory<?> bind(BriviVikSuggestionWlanPositionViewSubcomponent.Builder builder);

    @Subcomponent(modules = BriviVikSuggestionModule.class)
    public interface BriviVikSuggestionWlanPositionViewSubcomponent extends AndroidInjector<BriviVikSuggestionWlanPositionView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BriviVikSuggestionWlanPositionView> {
        }
    }
}
