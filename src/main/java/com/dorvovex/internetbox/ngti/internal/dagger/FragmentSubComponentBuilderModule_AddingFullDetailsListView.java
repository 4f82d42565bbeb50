/*
 * Declares a Dagger subcomponent for FullDetailsListView that is configured with
 * FullDetailsListModule. The module contributes the subcomponent's builder to the installing
 * component's map of injector factories under the view class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListModule;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingFullDetailsListView.FullDetailsListViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingFullDetailsListView {
    private FragmentSubComponentBuilderModule_AddingFullDetailsListView() {
    }

    /**
     * Registers the builder for FullDetailsListView.class in the multibound AndroidInjector
     * factory map, which resolves a factory from the class of the object being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(FullDetailsListView.class)
    abstract AndroidInjector.Factory<?> bind(FullDetailsListViewSubcomponent.Builder builder);

    /**
     * The subcomponent sees its parent's bindings as well as those of FullDetailsListModule.
     */
    @Subcomponent(modules = FullDetailsListModule.class)
    public interface FullDetailsListViewSubcomponent extends AndroidInjector<FullDetailsListView> {
        /**
         * The builder is seeded with the view, which makes that instance injectable within the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FullDetailsListView> {
        }
    }
}
