/*
 * Registers DalreDexView for dagger.android injection. A subcomponent built with DalreDexModule
 * injects the fragment, and its builder is added under the fragment's class to the map of injector
 * factories.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexModule;
import com.dorvovex.internetbox.ngti.internal.dalredex.DalreDexView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingDalreDexView.DalreDexViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingDalreDexView {
    private FragmentSubComponentBuilderModule_AddingDalreDexView() {
    }

    /**
     * The map entry is used only when the fragment asks for injection; until then no subcomponent
     * is built.
     */
    @Binds
    @IntoMap
    @ClassKey(DalreDexView.class)
    abstract AndroidInjector.Factory<?> bind(DalreDexViewSubcomponent.Builder builder);

    @Subcomponent(modules = DalreDexModule.class)
    public interface DalreDexViewSubcomponent extends AndroidInjector<DalreDexView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DalreDexView> {
        }
    }
}
