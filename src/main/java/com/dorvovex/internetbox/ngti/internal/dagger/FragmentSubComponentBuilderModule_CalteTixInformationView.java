/*
 * Binds the Dagger Android injector for CalteTixInformationView into the class-keyed factory map;
 * the view's subcomponent takes its bindings from CalteTixInformationModule, so that module must
 * supply everything the view injects.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation.CalteTixInformationModule;
import com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation.CalteTixInformationView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_CalteTixInformationView.CalteTixInformationViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_CalteTixInformationView {
    private FragmentSubComponentBuilderModule_CalteTixInformationView() {
    }

    /**
     * The key must be the exact class passed to inject, or the dispatching injector finds no
     * factory and throws.
     */
    @Binds
    @IntoMap
    @ClassKey(CalteTixInformationView.class)
    abstract AndroidInjector.Factory<?> bind(CalteTixInformationViewSubcomponent.Builder builder);

    @Subcomponent(modules = CalteTixInformationModule.class)
    public interface CalteTixInformationViewSubcomponent extends AndroidInjector<CalteTixInformationView> {
        /**
         * The builder seeds the view instance, so CalteTixInformationModule may depend on it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CalteTixInformationView> {
        }
    }
}
