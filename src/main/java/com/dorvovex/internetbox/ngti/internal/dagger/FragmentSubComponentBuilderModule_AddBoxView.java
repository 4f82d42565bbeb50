/*
 * Registers a Dagger subcomponent that injects AddBoxView. Its builder is bound into the
 * class-keyed map of AndroidInjector factories, so a lookup for AddBoxView.class yields an
 * injector that uses AddBoxModule.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxModule;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddBoxView.AddBoxViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddBoxView {
    private FragmentSubComponentBuilderModule_AddBoxView() {
    }

    /**
     * Dagger rejects two map bindings with the same class key, so AddBoxView can be registered
     * only once.
     */
    @Binds
    @IntoMap
    @ClassKey(AddBoxView.class)
    abstract AndroidInjector.Factory<?> bind(AddBoxViewSubcomponent.Builder builder);

    @Subcomponent(modules = AddBoxModule.class)
    public interface AddBoxViewSubcomponent extends AndroidInjector<AddBoxView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AddBoxView> {
        }
    }
}
