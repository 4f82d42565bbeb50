/*
 * Makes ExtendingInformationView injectable by installing a subcomponent that uses
 * ExtendingInformationModule and binding its builder, keyed by the view's class, into the parent's
 * factory map. On injection the builder is looked up, seeded with the view and built, and the
 * subcomponent then injects the view's members.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationModule;
import com.dorvovex.internetbox.ngti.internal.veldelor.extendinginformation.ExtendingInformationView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_ExtendingInformationView.ExtendingInformationViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_ExtendingInformationView {
    private FragmentSubComponentBuilderModule_ExtendingInformationView() {
    }

    @Binds
    @ClassKey(ExtendingInformationView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindExtendingInformationViewBuilder(ExtendingInformationViewSubcomponent.Builder builder);

    /**
     * ExtendingInformationModule can bind objects that need the view instance, since the seeded
     * instance is part of this graph.
     */
    @Subcomponent(
        modules = ExtendingInformationModule.class
    )
    public interface ExtendingInformationViewSubcomponent extends AndroidInjector<ExtendingInformationView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ExtendingInformationView> {
        }
    }
}
