/*
 * Registers a Dagger subcomponent for ChangeNameView. Its builder goes into the class-keyed map of
 * AndroidInjector factories, and the subcomponent injects ChangeNameView with bindings from
 * ChangeNameModule.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameModule;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingChangeNameView.ChangeNameViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingChangeNameView {
    /**
     * The class is abstract and its constructor is private, so it is never instantiated; Dagger
     * reads only its annotations.
     */
    private FragmentSubComponentBuilderModule_AddingChangeNameView() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChangeNameView.class)
    abstract AndroidInjector.Factory<?> bind(ChangeNameViewSubcomponent.Builder builder);

    @Subcomponent(modules = ChangeNameModule.class)
    public interface ChangeNameViewSubcomponent extends AndroidInjector<ChangeNameView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChangeNameView> {
        }
    }
}
