/*
 * Makes BoosterWindowPrepView injectable by binding its subcomponent builder, under the view's
 * class key, into the factory map that the dispatching injector consults, with BoosterWizardModule
 * supplying the extra bindings. Each injection builds a fresh subcomponent seeded with the view
 * being injected.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWindowPrepView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_BoosterWindowPrepView.BoosterWindowPrepViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_BoosterWindowPrepView {
    private FragmentSubComponentBuilderModule_BoosterWindowPrepView() {
    }

    /**
     * The builder can be bound as a factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    @Binds
    @ClassKey(BoosterWindowPrepView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindBoosterWindowPrepViewBuilder(BoosterWindowPrepViewSubcomponent.Builder builder);

    @Subcomponent(
        modules = BoosterWizardModule.class
    )
    public interface BoosterWindowPrepViewSubcomponent extends AndroidInjector<BoosterWindowPrepView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterWindowPrepView> {
        }
    }
}
