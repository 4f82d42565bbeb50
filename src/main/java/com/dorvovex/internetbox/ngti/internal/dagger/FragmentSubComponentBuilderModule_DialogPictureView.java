/*
 * Exposes DialogPictureView to the dispatching injector: this subcomponent's builder is stored in
 * the factory map under the view's class, and the subcomponent, having no modules, draws on the
 * parent's bindings.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogPictureView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here installs it as a child of whichever component includes this
 * module.
 */
@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_DialogPictureView.DialogPictureViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_DialogPictureView {
    private FragmentSubComponentBuilderModule_DialogPictureView() {
    }

    @Binds
    @ClassKey(DialogPictureView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindDialogPictureViewBuilder(DialogPictureViewSubcomponent.Builder builder);

    @Subcomponent
    public interface DialogPictureViewSubcomponent extends AndroidInjector<DialogPictureView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DialogPictureView> {
        }
    }
}
