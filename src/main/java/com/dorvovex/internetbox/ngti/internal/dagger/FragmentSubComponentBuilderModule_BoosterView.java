/*
 * Registers with the parent component's map of injector factories a subcomponent that injects
 * BoosterInfoView using bindings from BoosterInfoModule. The dispatching injector looks up the
 * builder by the view's class, creates a subcomponent seeded with that view, and fills the view's
 * injected members.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoModule;
import com.dorvovex.internetbox.ngti.internal.booster.info.BoosterInfoView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterView.BoosterInfoViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_BoosterView {
    private FragmentSubComponentBuilderModule_BoosterView() {
    }

    @Binds
    @ClassKey(BoosterInfoView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindBoosterInfoViewBuilder(BoosterInfoViewSubcomponent.Builder builder);

    /**
     * Declaring BoosterInfoModule here limits its bindings to this subcomponent.
     */
    @Subcomponent(
        modules = BoosterInfoModule.class
    )
    public interface BoosterInfoViewSubcomponent extends AndroidInjector<BoosterInfoView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterInfoView> {
        }
    }
}
