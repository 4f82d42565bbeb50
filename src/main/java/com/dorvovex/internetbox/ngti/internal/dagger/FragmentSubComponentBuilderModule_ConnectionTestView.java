/*
 * Wires ConnectionTestView into injection: the parent component gains this subcomponent, and its
 * builder is stored in the factory map under ConnectionTestView's class. Injecting a view of that
 * class builds the subcomponent around it, so ConnectionTestModule bindings can depend on the view
 * itself.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestModule;
import com.dorvovex.internetbox.ngti.internal.connectiontest.ConnectionTestView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_ConnectionTestView.ConnectionTestViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_ConnectionTestView {
    /**
     * The module is never instantiated, since all its bindings are abstract.
     */
    private FragmentSubComponentBuilderModule_ConnectionTestView() {
    }

    @Binds
    @ClassKey(ConnectionTestView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindConnectionTestViewBuilder(ConnectionTestViewSubcomponent.Builder builder);

    @Subcomponent(
        modules = ConnectionTestModule.class
    )
    public interface ConnectionTestViewSubcomponent extends AndroidInjector<ConnectionTestView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ConnectionTestView> {
        }
    }
}
