/*
 * Lets dagger.android inject BriviVikImprovementView. The module declares a subcomponent for that
 * fragment and adds its builder to the map of injector factories keyed by fragment class, where
 * injection looks it up at runtime.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementModule;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingBriviVikImprovementView.BriviVikImprovementViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingBriviVikImprovementView {
    private FragmentSubComponentBuilderModule_AddingBriviVikImprovementView() {
    }

    /**
     * The key must be the fragment's exact class, since lookup uses the runtime class and a
     * subclass finds no entry.
     */
    @Binds
    @IntoMap
    @ClassKey(BriviVikImprovementView.class)
    abstract AndroidInjector.Factory<?> bind(BriviVikImprovementViewSubcomponent.Builder builder);

    @Subcomponent(modules = BriviVikImprovementModule.class)
    public interface BriviVikImprovementViewSubcomponent extends AndroidInjector<BriviVikImprovementView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BriviVikImprovementView> {
        }
    }
}
