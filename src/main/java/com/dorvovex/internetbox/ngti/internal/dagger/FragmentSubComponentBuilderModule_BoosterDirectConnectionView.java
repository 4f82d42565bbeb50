/*
 * Declares a Dagger subcomponent that injects BoosterDirectConnectionView with
 * BoosterWizardModule's bindings. The subcomponent's builder is contributed to the installing
 * component's injector factory map under the view class, which links the view to its injector.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardModule;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDirectConnectionView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_BoosterDirectConnectionView.BoosterDirectConnectionViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_BoosterDirectConnectionView {
    private FragmentSubComponentBuilderModule_BoosterDirectConnectionView() {
    }

    /**
     * Registers the builder for BoosterDirectConnectionView.class in the multibound
     * AndroidInjector factory map, which is looked up by the runtime class of the object being
     * injected.
     */
    @Binds
    @IntoMap
    @ClassKey(BoosterDirectConnectionView.class)
    abstract AndroidInjector.Factory<?> bind(BoosterDirectConnectionViewSubcomponent.Builder builder);

    /**
     * Like the other wizard subcomponents, this one has its own BoosterWizardModule bindings and
     * inherits those of its parent.
     */
    @Subcomponent(modules = BoosterWizardModule.class)
    public interface BoosterDirectConnectionViewSubcomponent extends AndroidInjector<BoosterDirectConnectionView> {
        /**
         * The builder receives the view as its seed instance and binds it for the subcomponent's
         * modules.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BoosterDirectConnectionView> {
        }
    }
}
