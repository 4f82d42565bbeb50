/*
 * Registers a subcomponent without modules for DialogView and binds its builder into the injector
 * factory map under DialogView's class.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentSubComponentBuilderModule_DialogView.DialogViewSubcomponent.class
)
public abstract class FragmentSubComponentBuilderModule_DialogView {
    private FragmentSubComponentBuilderModule_DialogView() {
    }

    /**
     * Lookup matches the instance's exact class, so views of other classes, even subclasses of
     * DialogView, need their own entries.
     */
    @Binds
    @ClassKey(DialogView.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindDialogViewBuilder(DialogViewSubcomponent.Builder builder);

    @Subcomponent
    public interface DialogViewSubcomponent extends AndroidInjector<DialogView> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DialogView> {
        }
    }
}
