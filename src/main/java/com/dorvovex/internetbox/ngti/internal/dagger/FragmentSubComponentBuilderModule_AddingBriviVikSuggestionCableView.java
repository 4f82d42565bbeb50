/*
 * Registers a subcomponent that injects BriviVikSuggestionCableView with the bindings of
 * BriviVikSuggestionModule. It maps the fragment's class to that subcomponent's builder, so
 * dagger.android can find the injector for the fragment.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionModule;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionCableView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingBriviVikSuggestionCableView.BriviVikSuggestionCableViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingBriviVikSuggestionCableView {
    private FragmentSubComponentBuilderModule_AddingBriviVikSuggestionCableView() {
    }

    @Binds
    @IntoMap
    @ClassKey(BriviVikSuggestionCableView.class)
    abstract AndroidInjector.Factory<?> bind(BriviVikSuggestionCableViewSubcomponent.Builder builder);

    @Subcomponent(modules = BriviVikSuggestionModule.class)
    public interface BriviVikSuggestionCableViewSubcomponent extends AndroidInjector<BriviVikSuggestionCableView> {
        /**
         * The builder takes the fragment instance itself as its seed, so bindings in the module
         * can depend on the fragment being injected.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BriviVikSuggestionCableView> {
        }
    }
}
