/*
 * Installs a subcomponent that injects PrileNoView using PrileNoModule and binds its builder as
 * the injector factory for that class. When a PrileNoView is injected, the dispatching injector
 * takes this builder, calls create with the view, and the resulting subcomponent injects the
 * view's members.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoModule;
import com.dorvovex.internetbox.ngti.internal.prileno.PrileNoView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_PrileNoView.PrileNoViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_PrileNoView {
    private FragmentSubComponentBuilderModule_PrileNoView() {
    }

    /**
     * Keyed by PrileNoView; injecting that class fails at runtime without this entry.
     */
    @Binds
    @ClassKey(PrileNoView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindPrileNoViewBuilder(PrileNoViewSubcomponent.Builder builder);

    /**
     * PrileNoModule applies only inside this subcomponent.
     */
    @Subcomponent(
        modules = PrileNoModule.class
    )
    public interface PrileNoViewSubcomponent extends AndroidInjector<PrileNoView> {
        /**
         * Create seeds the view into this builder before building, so PrileNoModule can depend on
         * it.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PrileNoView> {
        }
    }
}
