/*
 * Binds a factory for injecting DialogProgressView into the class-keyed map; the factory is the
 * builder of a subcomponent without modules, seeded with the view.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_DialogProgressView.DialogProgressViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_DialogProgressView {
    private FragmentSubComponentBuilderModule_DialogProgressView() {
    }

    /**
     * Two modules binding the same DialogProgressView key into this map would fail the build with
     * a duplicate-key error.
     */
    @Binds
    @ClassKey(DialogProgressView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindDialogProgressViewBuilder(DialogProgressViewSubcomponent.Builder builder);

    @Subcomponent
    public interface DialogProgressViewSubcomponent extends AndroidInjector<DialogProgressView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DialogProgressView> {
        }
    }
}
