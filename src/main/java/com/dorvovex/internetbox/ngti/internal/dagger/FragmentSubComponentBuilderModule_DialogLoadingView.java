/*
 * Registers injection for DialogLoadingView through a subcomponent that has no modules, whose
 * builder is bound into the parent's factory map keyed by the view's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_DialogLoadingView.DialogLoadingViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_DialogLoadingView {
    private FragmentSubComponentBuilderModule_DialogLoadingView() {
    }

    @Binds
    @ClassKey(DialogLoadingView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindDialogLoadingViewBuilder(DialogLoadingViewSubcomponent.Builder builder);

    /**
     * A new instance of this subcomponent is built for every view injected.
     */
    @Subcomponent
    public interface DialogLoadingViewSubcomponent extends AndroidInjector<DialogLoadingView> {
        /**
         * Dagger generates the concrete builder, whose build returns this subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DialogLoadingView> {
        }
    }
}
