/*
 * Lets dagger.android fill the injected presenter and navigator fields of BriviVikView. It
 * registers a subcomponent with BriviVikModule and maps the fragment's class to that
 * subcomponent's builder.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikModule;
import com.dorvovex.internetbox.ngti.internal.brivivik.BriviVikView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentSubComponentBuilderModule_AddingBriviVikView.BriviVikViewSubcomponent.class)
public abstract class FragmentSubComponentBuilderModule_AddingBriviVikView {
    private FragmentSubComponentBuilderModule_AddingBriviVikView() {
    }

    @Binds
    @IntoMap
    @ClassKey(BriviVikView.class)
    abstract AndroidInjector.Factory<?> bind(BriviVikViewSubcomponent.Builder builder);

    /**
     * Bindings not found in BriviVikModule are looked up in the parent component that includes
     * this module.
     */
    @Subcomponent(modules = BriviVikModule.class)
    public interface BriviVikViewSubcomponent extends AndroidInjector<BriviVikView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BriviVikView> {
        }
    }
}
