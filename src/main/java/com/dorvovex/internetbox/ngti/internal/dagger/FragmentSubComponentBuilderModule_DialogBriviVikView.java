/*
 * Registers an injector for DialogBriviVikView keyed by its class, backed by a subcomponent with
 * no modules of its own. Its graph holds only the seeded view plus what the parent component
 * provides.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogBriviVikView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_DialogBriviVikView.DialogBriviVikViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_DialogBriviVikView {
    private FragmentSubComponentBuilderModule_DialogBriviVikView() {
    }

    /**
     * Registers the builder for DialogBriviVikView; removing it makes injection of that view fail
     * at runtime.
     */
    @Binds
    @ClassKey(DialogBriviVikView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindDialogBriviVikViewBuilder(DialogBriviVikViewSubcomponent.Builder builder);

    /**
     * With no modules, any dependency of DialogBriviVikView that the parent cannot supply is
     * reported as a missing binding when the code is built, not when the view is injected.
     */
    @Subcomponent
    public interface DialogBriviVikViewSubcomponent extends AndroidInjector<DialogBriviVikView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DialogBriviVikView> {
        }
    }
}
