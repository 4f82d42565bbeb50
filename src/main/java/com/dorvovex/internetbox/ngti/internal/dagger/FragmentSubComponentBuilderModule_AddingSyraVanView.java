/*
 * Declares a Dagger subcomponent that injects SyraVanView with SyraVanModule's bindings. Its
 * builder is published as a class-keyed AndroidInjector factory to the component that installs
 * this module.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanModule;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingSyraVanView.SyraVanViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingSyraVanView {
    private FragmentSubComponentBuilderModule_AddingSyraVanView() {
    }

    /**
     * Puts the builder into the factory map under SyraVanView.class; a duplicate key within one
     * component is rejected by Dagger at build time.
     */
    @Binds
    @IntoMap
    @ClassKey(SyraVanView.class)
    abstract AndroidInjector.Factory<?> bind(SyraVanViewSubcomponent.Builder builder);

    /**
     * The subcomponent also inherits the parent component's bindings.
     */
    @Subcomponent(modules = SyraVanModule.class)
    public interface SyraVanViewSubcomponent extends AndroidInjector<SyraVanView> {
        /**
         * The view passed as seed instance becomes injectable within SyraVanModule.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SyraVanView> {
        }
    }
}
