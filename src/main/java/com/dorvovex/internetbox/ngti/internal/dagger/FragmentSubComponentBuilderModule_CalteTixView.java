/*
 * Registers CalteTixView for Dagger Android injection by placing its subcomponent builder in the
 * class-keyed map of injector factories; the subcomponent installs CalteTixModule.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixModule;
import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_CalteTixView.CalteTixViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_CalteTixView {
    /**
     * Cannot be instantiated.
     */
    private FragmentSubComponentBuilderModule_CalteTixView() {
    }

    /**
     * Registering this class key a second time in the same component is a compile-time error.
     */
    @Binds
    @IntoMap
    @ClassKey(CalteTixView.class)
    abstract AndroidInjector.Factory<?> bind(CalteTixViewSubcomponent.Builder builder);

    /**
     * Each injection builds a fresh subcomponent.
     */
    @Subcomponent(modules = CalteTixModule.class)
    public interface CalteTixViewSubcomponent extends AndroidInjector<CalteTixView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CalteTixView> {
        }
    }
}
