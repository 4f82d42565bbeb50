/*
 * Connects BriviVikSuggestionIBPositionView to dagger.android injection. A subcomponent built from
 * BriviVikSuggestionModule injects the fragment, and its builder is bound into the class-keyed map
 * of injector factories.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionModule;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBPositionView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBPositionView.BriviVikSuggestionIBPositionViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBPositionView {
    /**
     * The private constructor keeps this abstract holder of declarations from being instantiated;
     * Dagger only reads its annotations.
     */
    private FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBPositionView() {
    }

    /**
     * Binds rather than provides, so the builder itself serves as the factory in the map entry.
     */
    @Binds
    @IntoMap
    @ClassKey(BriviVikSuggestionIBPositionView.class)
    abstract AndroidInjector.Factory<?> bind(BriviVikSuggestionIBPositionViewSubcomponent.Builder builder);

    @Subcomponent(modules = BriviVikSuggestionModule.class)
    public interface BriviVikSuggestionIBPositionViewSubcomponent extends AndroidInjector<BriviVikSuggestionIBPositionView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BriviVikSuggestionIBPositionView> {
        }
    }
}
