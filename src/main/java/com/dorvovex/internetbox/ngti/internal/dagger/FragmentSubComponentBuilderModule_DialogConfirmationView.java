/*
 * Binds the subcomponent builder for DialogConfirmationView into the class-keyed factory map, so
 * the dispatching injector can inject that view. The subcomponent declares no modules and resolves
 * dependencies from the parent component and the view instance it is seeded with.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogConfirmationView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_DialogConfirmationView.DialogConfirmationViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_DialogConfirmationView {
    private FragmentSubComponentBuilderModule_DialogConfirmationView() {
    }

    @Binds
    @ClassKey(DialogConfirmationView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindDialogConfirmationViewBuilder(DialogConfirmationViewSubcomponent.Builder builder);

    @Subcomponent
    public interface DialogConfirmationViewSubcomponent extends AndroidInjector<DialogConfirmationView> {
        /**
         * Calling create with a view on this builder seeds that view and then builds the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DialogConfirmationView> {
        }
    }
}
