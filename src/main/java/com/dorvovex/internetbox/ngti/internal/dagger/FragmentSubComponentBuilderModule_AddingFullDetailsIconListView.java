/*
 * Declares a Dagger subcomponent that injects FullDetailsIconListView from
 * FullDetailsIconListModule. Its builder is registered as an AndroidInjector factory keyed by the
 * view class in the component that installs this module, so requests for that class resolve to
 * this subcomponent.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListModule;
import com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist.FullDetailsIconListView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingFullDetailsIconListView.FullDetailsIconListViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingFullDetailsIconListView {
    private FragmentSubComponentBuilderModule_AddingFullDetailsIconListView() {
    }

    /**
     * Contributes the builder under FullDetailsIconListView.class to the factory map; binding the
     * same key twice in one component makes the Dagger build fail.
     */
    @Binds
    @IntoMap
    @ClassKey(FullDetailsIconListView.class)
    abstract AndroidInjector.Factory<?> bind(FullDetailsIconListViewSubcomponent.Builder builder);

    @Subcomponent(modules = FullDetailsIconListModule.class)
    public interface FullDetailsIconListViewSubcomponent extends AndroidInjector<FullDetailsIconListView> {
        /**
         * The builder binds the view it is seeded with, so FullDetailsIconListModule can take that
         * view as a dependency.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FullDetailsIconListView> {
        }
    }
}
