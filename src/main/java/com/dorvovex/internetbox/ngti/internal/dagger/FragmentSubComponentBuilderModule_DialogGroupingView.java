/*
 * Lets DialogGroupingView be member-injected: its subcomponent builder is bound into the factory
 * map under the view's exact class, and the subcomponent itself adds no modules.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogGroupingView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_DialogGroupingView.DialogGroupingViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_DialogGroupingView {
    private FragmentSubComponentBuilderModule_DialogGroupingView() {
    }

    /**
     * A subclass of DialogGroupingView would find no entry here, because the lookup uses the
     * instance's runtime class.
     */
    @Binds
    @ClassKey(DialogGroupingView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindDialogGroupingViewBuilder(DialogGroupingViewSubcomponent.Builder builder);

    @Subcomponent
    public interface DialogGroupingViewSubcomponent extends AndroidInjector<DialogGroupingView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DialogGroupingView> {
        }
    }
}
