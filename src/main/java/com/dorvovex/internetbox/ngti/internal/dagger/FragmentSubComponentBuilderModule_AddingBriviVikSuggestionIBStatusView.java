/*
 * Makes BriviVikSuggestionIBStatusView injectable through dagger.android. It declares a
 * subcomponent for the fragment using BriviVikSuggestionModule and enters that subcomponent's
 * builder into the factory map under the fragment's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionModule;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionIBStatusView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBStatusView.BriviVikSuggestionIBStatusViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBStatusView {
    private FragmentSubComponentBuilderModule_AddingBriviVikSuggestionIBStatusView() {
    }

    @Binds
    @IntoMap
    @ClassKey(BriviVikSuggestionIBStatusView.class)
    abstract AndroidInjector.Factory<?> bind(BriviVikSuggestionIBStatusViewSubcomponent.Builder builder);

    /**
     * Uses the same BriviVikSuggestionModule as the cable, position and range screens'
     * subcomponents, but each injection builds a separate subcomponent instance.
     */
    @Subcomponent(modules = BriviVikSuggestionModule.class)
    public interface BriviVikSuggestionIBStatusViewSubcomponent extends AndroidInjector<BriviVikSuggestionIBStatusView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BriviVikSuggestionIBStatusView> {
        }
    }
}
